// Stand-in for ComposeUiNode's setters (SetMeasurePolicy, SetResolvedCompositionLocals,
// SetCompositeKeyHash, SetModifier): each writes one property of the current node.
package unnamed;

public enum NodeSetter {
    MEASURE_POLICY, LOCALS, KEY_HASH, MODIFIER;

    public void apply(LayoutNode node, Object value) {
        switch (this) {
            case MEASURE_POLICY:
                node.policy = (LayoutPolicy) value;
                break;
            case LOCALS:
                node.locals = (LocalMap) value;
                break;
            case KEY_HASH:
                node.keyHash = (Integer) value;
                break;
            default:
                node.modifier = (UiModifier) value;
                break;
        }
    }
}
