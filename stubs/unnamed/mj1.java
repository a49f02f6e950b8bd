// Stand-in for a shrunk class of merged per-frame blocks. Variant 0 is a frame of an item's
// placement animation: the item's layer changed, so l's layer callback runs. k is the run's target.
package unnamed;

public final class mj1 implements ObjectFunction {
    public final byte variant;
    public nj1 l;
    public long k;

    public mj1(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object animatable) {
        l.c.a();
        return UnitValue.INSTANCE;
    }
}
