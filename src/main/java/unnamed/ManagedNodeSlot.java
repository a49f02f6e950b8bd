/*
 * On attach, delegates to currentNode only when its root is not yet attached and otherwise clears
 * it to null. On detach, any node still kept is undelegated.
 */
package unnamed;

public final class ManagedNodeSlot extends NodeContainer {
    public ChildNode currentNode;

    @Override
    public final void onAttach() {
        ChildNode existing = this.currentNode;
        if (existing != null && !((UiNode) existing).root.isAttached) {
            delegate(existing);
        } else {
            existing = null;
        }
        this.currentNode = existing;
    }

    @Override
    public final void onDetach() {
        ChildNode node = this.currentNode;
        if (node != null) {
            undelegate(node);
        }
    }
}
