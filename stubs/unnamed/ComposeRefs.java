// Stand-in for ComposeUiNode.Constructor under ScreenContent's name.
package unnamed;

public final class ComposeRefs {
    public static final NodeFactory nodeFactory = NodeFactory.LAYOUT;

    private ComposeRefs() {
    }
}
