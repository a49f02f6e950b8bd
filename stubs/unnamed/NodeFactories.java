// Stand-in for ComposeUiNode.Constructor as DrawerScreen reads it.
package unnamed;

public final class NodeFactories {
    public static final NodeFactory layoutNode = NodeFactory.LAYOUT;

    private NodeFactories() {
    }
}
