// Stand-in for the node a SourceNodeElement makes: bound to a source (z), it delegates to a
// callback node.
package unnamed;

public final class SourceBoundNode extends NodeContainer {
    public ElementSource z;
}
