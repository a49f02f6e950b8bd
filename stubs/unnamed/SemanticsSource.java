// Stand-in for Compose UI's SemanticsModifierNode: whether updates invalidate the node, and the
// semantics it applies.
package unnamed;

public interface SemanticsSource {
    boolean autoInvalidates();

    void applySemantics(SemanticsReceiver properties);
}
