// Stand-in for Compose UI's DelegatingNode under shrunk names: N0 delegates to a node, which then
// shares this node's top node and attach state, and O0 undelegates it.
package unnamed;

import java.util.ArrayList;

public class ge0 extends h42 {
    public final ArrayList<h42> delegates = new ArrayList<>();

    public fe0 N0(fe0 node) {
        h42 delegate = (h42) node;
        delegate.j = j;
        delegates.add(delegate);
        if (w && !delegate.w) {
            delegate.attach();
        }
        return node;
    }

    public void O0(fe0 node) {
        h42 delegate = (h42) node;
        if (delegates.remove(delegate)) {
            if (delegate.w) {
                delegate.detach();
            }
            delegate.j = delegate;
        }
    }

    @Override
    public void attach() {
        super.attach();
        for (h42 delegate : new ArrayList<>(delegates)) {
            if (!delegate.w) {
                delegate.attach();
            }
        }
    }

    @Override
    public void detach() {
        G0();
        for (h42 delegate : new ArrayList<>(delegates)) {
            if (delegate.w) {
                delegate.detach();
            }
        }
        w = false;
    }
}
