// Stand-in for a class of merged per-frame blocks. Variant 0 is a frame of an item's placement
// animation: the item's layer changed, so l's layer callback runs. k is the run's target.
package unnamed;

import kotlin.Unit;

public final class PlacementFrameLambda implements ObjectFunction {
    public final byte variant;
    public LazyLayoutItemAnimation l;
    public long k;

    public PlacementFrameLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object animatable) {
        l.c.invoke();
        return Unit.INSTANCE;
    }
}
