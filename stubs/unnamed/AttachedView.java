// Stand-in for the view DeferredAction(0) attaches with its callback, configuration, text and layout direction.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface AttachedView {
    void attach(Function0 callback, ViewConfig config, String text, LayoutDir direction);
}
