// Stand-in for Compose's fillMaxSize modifier; the widget uses it as Glance's.
package unnamed;

public final class ComposeDefaults {
    public static final UiModifier FillMaxSize = UiModifier.of(new UiModifier.Fill(true, true));

    private ComposeDefaults() {
    }

    public static UiModifier fillMaxSize(Object modifier) {
        return UiModifier.chain(modifier, new UiModifier.Fill(true, true));
    }
}
