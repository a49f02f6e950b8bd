// Stand-in name for Compose's MutableIntState under its shortened name; SnapshotInt implements it
// over the served one. ScreenContent reads it as a ListScrollState, the sleep-timer editor with g.
package unnamed;

import androidx.compose.runtime.MutableIntState;

public interface ul2 extends MutableIntState, ListScrollState {
    default int g() {
        return getIntValue();
    }
}
