// Stand-in for the modifier node base that TagHolder and SimpleNodeProvider's node extend: a node
// that can delegate to others.
package unnamed;

public abstract class NodeBase extends NodeContainer {
}
