// Stand-in for the node SimpleNodeProvider makes: it keeps the target callback and the node it
// delegates input to.
package unnamed;

public final class TargetNode extends NodeBase {
    public Callback2 target;
    public DelegateNode delegate;

    public void attachDelegate(DelegateNode node) {
        delegate(node);
    }
}
