// Stand-in for Compose animation-core's AnimationState of a float: k holds the value, running
// whether a run is going on (cancelling a run clears it).
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ne {
    public final MutableState k;
    public boolean running;

    public ne(float value) {
        this.k = new SnapshotValue(value);
    }
}
