// Stand-in for Compose's size modifiers (fillMaxWidth, size, heightIn); the widget uses size as Glance's.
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

    /** heightIn: the least and most height in dp, kept as a value (0 leaves that bound open). */
    public static UiModifier heightIn(Object modifier, float min, float max, int defaults) {
        return UiModifier.chain(modifier, new UiModifier.HeightIn(min, max));
    }
}
