// Stand-in for a class of merged float getters on a lazy list's semantics node: variant 0
// gives the scroll offset, 1 the largest offset, 2 the viewport length.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeLambda implements Function0 {
    public final byte variant;
    public ScrollSemanticsNode node;

    public NodeLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        ListState state = node.scrollState;
        switch (variant) {
            case 0:
                return state.scrollOffset;
            case 1:
                return state.maxScrollOffset;
            default:
                return (float) state.viewport;
        }
    }
}
