// Stand-in for a shrunk class of merged lambdas. Variant 12 is a scroll container's observed read:
// it takes the overscroll factory from the composition locals and makes the factory's effect.
package unnamed;

public final class j42 implements Callback2 {
    public final byte variant;
    public Object k;

    public j42(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object run() {
        LayoutWrapper node = (LayoutWrapper) k;
        node.lastLocal = (z9) uz1.A(node, qj2.a);
        node.alternateMeasure = node.lastLocal != null ? node.lastLocal.createOverscrollEffect() : null;
        return UnitValue.INSTANCE;
    }
}
