/*
 * Binds a SourceBoundNode to an ElementSource. create builds the node and delegates a CallbackNode
 * that wraps a callback holding the node. Equality compares source by reference, while hashCode
 * uses the source's own hash.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Element that builds a SourceBoundNode bound to source, and rebinds an existing node rather than
 * rebuilding it.
 */
final class SourceNodeElement extends ModifierNodeElement {
    public ElementSource source;

    @Override
    public final UiNode create() {
        ElementSource source = this.source;
        SourceBoundNode node = new SourceBoundNode();
        node.z = source;
        SourceNodeCallback callback = new SourceNodeCallback((byte) 2);
        callback.k = node;
        // Publishes callback.k before the callback is stored in the CallbackNode and delegated.
        VarHandle.storeStoreFence();
        CallbackNode callbackNode = new CallbackNode();
        callbackNode.x = callback;
        node.delegate(callbackNode);
        return node;
    }

    @Override
    public final boolean equals(Object modifier) {
        // Compares source by reference, so two elements with equal but distinct sources count as
        // different.
        return this == modifier || (modifier instanceof SourceNodeElement && this.source == ((SourceNodeElement) modifier).source);
    }

    @Override
    public final void update(UiNode node) {
        ((SourceBoundNode) node).z = this.source;
    }

    @Override
    public final int hashCode() {
        // Requires source to be set, since hashCode is called on it directly.
        return this.source.hashCode();
    }

    public SourceNodeElement() {}
}
