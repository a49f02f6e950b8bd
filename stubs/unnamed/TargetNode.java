// Stand-in for the node SimpleNodeProvider makes: it keeps the target callback and the node it
// delegates input to.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TargetNode extends NodeBase {
    public Function0 target;
    public DelegateNode delegate;

    public void attachDelegate(DelegateNode node) {
        delegate(node);
    }
}
