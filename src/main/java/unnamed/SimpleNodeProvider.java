/*
 * A NodeFactory that builds TargetNodes bound to the Function0 in target. updateNode rebinds an
 * existing node to the current target instead of building a new one. Equality and hashing both
 * derive from target.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import unnamed.node.NodeFactory;

import kotlin.jvm.functions.Function0;

final class SimpleNodeProvider extends NodeFactory {
    public Function0 target;

    @Override
    public final NodeBase createNode() {
        // The new node gets the target, then a NodeCallback (case 4) whose owner is the node. That
        // callback is wrapped in a DelegateNode, which is both attached to the node and stored in
        // node.delegate. The fences order these field writes before the node is returned.
        Function0 callback2 = this.target;
        TargetNode node = new TargetNode();
        node.target = callback2;
        NodeCallback nodeCallback = new NodeCallback((byte) 4);
        nodeCallback.owner = node;
        VarHandle.storeStoreFence();
        DefaultValue defaults = NodeDefaults.DEFAULT;
        DelegateNode delegate = new DelegateNode(null, null, nodeCallback);
        node.attachDelegate(delegate);
        node.delegate = delegate;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleNodeProvider)) {
            return false;
        }
        // Compares targets by reference, so two providers holding distinct but equivalent
        // functions are unequal.
        return this.target == ((SimpleNodeProvider) obj).target;
    }

    @Override
    public final int hashCode() {
        // Hashes through target, which is consistent with equals because equal providers share the
        // same target object.
        return this.target.hashCode();
    }

    @Override
    public final void updateNode(NodeBase node) {
        ((TargetNode) node).target = this.target;
    }

    public SimpleNodeProvider() {}
}
