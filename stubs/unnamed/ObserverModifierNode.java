// Stand-in for Compose UI's ObserverModifierNode: onObservedReadsChanged runs when what the node
// read inside observeReads has changed. observeReads runs the block now; reads are not tracked, so
// whoever changes a value the node read calls the node's onObservedReadsChanged.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ObserverModifierNode {
    void onObservedReadsChanged();

    static void observeReads(UiNode node, Function0 block) {
        block.invoke();
    }
}
