// Stand-in for Compose animation-core's AnimationState of a float: k holds the value, running
// whether a run is going on (cancelling a run clears it).
package unnamed;

public final class ne {
    public final v72 k;
    public boolean running;

    public ne(float value) {
        this.k = new SnapshotValue(value);
    }
}
