// Stand-in for Compose's size modifiers (fillMaxWidth, size); the widget uses size as Glance's.
package unnamed;

public final class Sizes {
    public static final UiModifier fillWidth = UiModifier.of(new UiModifier.Fill(true, false));

    private Sizes() {
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return modifier.then(new UiModifier.Size(size, size));
    }
}
