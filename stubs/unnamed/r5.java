// Stand-in for Compose's Alignment.TopStart (k), CenterHorizontally (x) and CenterVertically (u)
// and ComposeUiNode's setters (F SetMeasurePolicy, E SetResolvedCompositionLocals, G
// SetCompositeKeyHash, D SetModifier) under shortened names.
package unnamed;

public final class r5 {
    public static final BoxAlignment k = BoxAlignment.TOP_START;
    public static final NodeSetter F = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter E = NodeSetter.LOCALS;
    public static final NodeSetter G = NodeSetter.KEY_HASH;
    public static final NodeSetter D = NodeSetter.MODIFIER;
    public static final zm x = new zm("CenterHorizontally");
    public static final an u = new an("CenterVertically");

    private r5() {
    }
}
