// Stand-in for Compose's Alignment.TopStart and ComposeUiNode's setters, under the names
// ScreenContent reads.
package unnamed;

public final class ComposeKeys {
    public static final BoxAlignment ContextKey = BoxAlignment.TOP_START;
    public static final NodeSetter SetMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SetLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter SetCompositeKeyHash = NodeSetter.KEY_HASH;
    public static final NodeSetter SetModifier = NodeSetter.MODIFIER;

    private ComposeKeys() {
    }
}
