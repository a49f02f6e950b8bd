// Stand-in for a shrunk class of merged lambdas. Variant 0 is a ripple node's observed read of the
// ripple configuration: without one the ripple node is removed, with one a ripple node is attached
// when there is none.
package unnamed;

public final class je0 implements Callback2 {
    public final byte variant;
    public Object k;

    public je0(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object run() {
        SwitchPreference node = (SwitchPreference) k;
        Object configuration = uz1.A(node, qj2.rippleConfiguration);
        if (configuration == null) {
            if (node.onToggle != null) {
                node.undelegate((ChildNode) node.onToggle);
                node.onToggle = null;
            }
        } else if (node.onToggle == null) {
            node.onToggle = (y62) node.delegate(new RippleNode(node.interactionSource, node.isChecked, node.scale, node.focusRequester));
        }
        return UnitValue.INSTANCE;
    }
}
