package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Element that builds a c5 node bound to source, and rebinds an existing node rather than
 * rebuilding it.
 */
final class SourceNodeElement extends ModifierNodeElement {
    public gx3 source;

    @Override
    public final UiNode create() {
        gx3 source = this.source;
        c5 node = new c5();
        node.z = source;
        w callback = new w((byte) 2);
        callback.k = node;
        // Makes the write of callback.k visible before callback is handed on through callbackNode.
        VarHandle.storeStoreFence();
        a5 callbackNode = new a5();
        callbackNode.x = callback;
        node.delegate(callbackNode);
        return node;
    }

    @Override
    public final boolean equals(Object modifier) {
        // Sources are compared by reference, so two distinct sources that are equal by value still
        // give unequal elements.
        return this == modifier || (modifier instanceof SourceNodeElement && this.source == ((SourceNodeElement) modifier).source);
    }

    @Override
    public final void update(UiNode node) {
        ((c5) node).z = this.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    public SourceNodeElement() {}
}
