// Stand-in for a class of merged values; variant 1 is a frame time (k, in nanoseconds).
package unnamed;

public final class FrameTime {
    public final byte variant;
    public long k;

    public FrameTime(byte variant) {
        this.variant = variant;
    }
}
