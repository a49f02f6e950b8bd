// Stand-in for Compose's Updater: writes a property of the current node.
package unnamed;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        ((UiComposer) composer).apply(setter, value);
    }

    /** Brings the current node's key hash in line with the composer's after the hash setter ran. */
    public static void finishKey(Composer composer) {
        UiComposer current = (UiComposer) composer;
        int hash = Long.hashCode(current.compoundKeyHash);
        LayoutNode node = current.currentNode();
        if (node.keyHash != hash) {
            current.apply(NodeSetter.KEY_HASH, hash);
        }
    }
}
