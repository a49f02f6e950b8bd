// Stand-in for a class of merged node lambdas. Variant 1 is a lazy list's scroll-to-index
// action on node; variant 4 is a TargetNode's input handler, which runs owner's target.
package unnamed;

public final class NodeCallback implements ObjectFunction {
    public final byte variant;
    public Object node;
    public Object owner;

    public NodeCallback(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object argument) {
        if (variant == 1) {
            ((ScrollSemanticsNode) node).scrollState.scrollToItem((Integer) argument);
            return Boolean.TRUE;
        }
        return ((TargetNode) owner).target.invoke();
    }
}
