// Stand-in for Compose UI's DelegatingNode under readable names: delegate hands a node this node's
// root and attach state, undelegate takes them back.
package unnamed;

import java.util.ArrayList;

public abstract class NodeContainer extends UiNode {
    public final ArrayList<UiNode> delegates = new ArrayList<>();

    public ChildNode delegate(ChildNode node) {
        UiNode delegate = (UiNode) node;
        delegate.root = root;
        delegates.add(delegate);
        if (isAttached && !delegate.isAttached) {
            delegate.attach();
        }
        return node;
    }

    public void undelegate(ChildNode node) {
        UiNode delegate = (UiNode) node;
        // A node that is not a delegate is passed over silently here, while Compose's
        // DelegatingNode.undelegate throws for it.
        if (delegates.remove(delegate)) {
            if (delegate.isAttached) {
                delegate.detach();
            }
            delegate.root = delegate;
        }
    }

    @Override
    public void attach() {
        super.attach();
        for (UiNode delegate : new ArrayList<>(delegates)) {
            if (!delegate.isAttached) {
                delegate.attach();
            }
        }
    }

    @Override
    public void detach() {
        onDetach();
        for (UiNode delegate : new ArrayList<>(delegates)) {
            if (delegate.isAttached) {
                delegate.detach();
            }
        }
        isAttached = false;
    }
}
