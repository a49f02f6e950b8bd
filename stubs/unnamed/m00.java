// Stand-in for ComposeUiNode.Companion under its shortened name, which the callers only touch.
package unnamed;

public final class m00 {
    public static final m00 b = new m00();

    private m00() {
    }
}
