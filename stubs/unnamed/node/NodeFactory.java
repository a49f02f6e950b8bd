// Stand-in for Compose UI's ModifierNodeElement under the name SimpleNodeProvider extends: it
// creates the element's node and updates an existing node with the element's values. (The
// composer's node factory in package unnamed is another thing under the same name.)
package unnamed.node;

import unnamed.NodeBase;

public abstract class NodeFactory {
    public abstract NodeBase createNode();

    public abstract void updateNode(NodeBase node);
}
