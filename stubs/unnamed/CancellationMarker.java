// Stand-in for AndroidX concurrent-futures' cancellation value: what a cancelled ResolvableFuture
// holds as its value.
package unnamed;

public final class CancellationMarker {
    public final boolean wasInterrupted;

    public CancellationMarker(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
