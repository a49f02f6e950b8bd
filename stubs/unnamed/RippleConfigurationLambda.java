// Stand-in for a class of merged lambdas. Variant 0 is a ripple node's observed read of the ripple
// configuration (k is the node): without one the ripple node is removed, with one a ripple node is
// attached when there is none.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RippleConfigurationLambda implements Function0 {
    public final byte variant;
    public Object k;

    public RippleConfigurationLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        SwitchPreference node = (SwitchPreference) k;
        Object configuration = NodeLocals.currentValueOf(node, NodeLocals.rippleConfiguration);
        if (configuration == null) {
            if (node.onToggle != null) {
                node.undelegate((ChildNode) node.onToggle);
                node.onToggle = null;
            }
        } else if (node.onToggle == null) {
            node.onToggle = (MutableInteractionSource) node.delegate(
                    new RippleNode(node.interactionSource, node.isChecked, node.scale, node.focusRequester));
        }
        return Unit.INSTANCE;
    }
}
