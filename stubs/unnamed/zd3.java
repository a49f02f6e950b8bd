// Stand-in for Compose's fillMaxSize modifier under its shortened name.
package unnamed;

public final class zd3 {
    public static final ns0 c = ComposeDefaults.FillMaxSize;

    private zd3() {
    }
}
