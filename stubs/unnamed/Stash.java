// Stand-in for what DeferredAction(2) binds to two states once it has resumed (StateUtils.bind).
package unnamed;

import androidx.compose.runtime.MutableState;

public interface Stash {
    void bind(MutableState first, MutableState second);
}
