// Stand-in for a class of merged lambdas. Variant 12 is a scroll container's observed read (k is the
// container): it takes the overscroll factory from the composition locals and makes the factory's
// effect.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverscrollFactoryLambda implements Function0 {
    public final byte variant;
    public Object k;

    public OverscrollFactoryLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        LayoutWrapper node = (LayoutWrapper) k;
        node.lastLocal = (OverscrollEffectFactory) NodeLocals.currentValueOf(node, NodeLocals.overscrollFactory);
        node.alternateMeasure = node.lastLocal != null ? node.lastLocal.createOverscrollEffect() : null;
        return Unit.INSTANCE;
    }
}
