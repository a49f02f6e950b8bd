// Stand-in for Compose's Updater: writes a property of the current node.
package unnamed;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        composer.apply(setter, value);
    }

    /** Brings the current node's key hash in line with the composer's after the hash setter ran. */
    public static void finishKey(UiComposer composer) {
        int hash = Long.hashCode(composer.compoundKeyHash);
        LayoutNode node = composer.currentNode();
        if (node.keyHash != hash) {
            composer.apply(NodeSetter.KEY_HASH, hash);
        }
    }
}
