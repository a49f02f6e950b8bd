// Stand-in for Compose's Alignment companion and ComposeUiNode's setters, for the members
// DrawerScreen reads.
package unnamed;

public final class UiKeys {
    public static final HorizontalAlignment startAlignment = HorizontalAlignment.START;
    public static final NodeSetter measurePolicySetter = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter localsSetter = NodeSetter.LOCALS;
    public static final NodeSetter hashSetter = NodeSetter.KEY_HASH;
    public static final NodeSetter modifierSetter = NodeSetter.MODIFIER;

    private UiKeys() {
    }
}
