// Stand-in for the compiled Layout's key-hash step under ScreenContent's name;
// NodeHelpers.setHashIfChanged does the work.
package unnamed;

public final class ComposeHash {
    private ComposeHash() {
    }

    public static void applyCompositeKeyHash(int hash, UiComposer composer, NodeSetter setter, UiComposer target) {
        NodeHelpers.setHashIfChanged(hash, composer, setter, target);
    }
}
