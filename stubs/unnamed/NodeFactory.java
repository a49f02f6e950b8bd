// Stand-in for Compose UI's node constructor (ComposeUiNode.Constructor): makes the composer's
// nodes.
package unnamed;

public class NodeFactory {
    public static final NodeFactory LAYOUT = new NodeFactory();

    public LayoutNode newNode() {
        return new LayoutNode();
    }
}
