// Stand-in for Compose's size modifiers (fillMaxWidth, size).
package unnamed;

public final class Sizes {
    public static final UiModifier fillWidth = UiModifier.of(new UiModifier.Fill(true, false));

    private Sizes() {
    }

    /** fillMaxWidth on the given modifier; the fraction is not kept, so the width is always filled. */
    public static UiModifier fillMaxWidth(Object modifier, float fraction) {
        return UiModifier.chain(modifier, new UiModifier.Fill(true, false));
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return modifier.then(new UiModifier.Size(size, size));
    }
}
