// Stand-in for Compose's fillMaxSize (c) and fillMaxWidth (c(modifier, fraction)) modifiers under
// their shortened name.
package unnamed;

public final class zd3 {
    public static final ns0 c = ComposeDefaults.FillMaxSize;

    public static UiModifier c(Object modifier, float fraction) {
        return UiModifier.chain(modifier, new UiModifier.Fill(true, false));
    }

    private zd3() {
    }
}
