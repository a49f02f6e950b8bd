// Stand-in for ComposeUiNode.Constructor under its shortened name.
package unnamed;

public final class bh1 {
    public static final NodeFactory b0 = NodeFactory.LAYOUT;

    private bh1() {
    }
}
