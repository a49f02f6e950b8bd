// Stand-in for a shrunk class of merged values; variant 1 is a frame time (k, in nanoseconds).
package unnamed;

public final class k9 {
    public final byte variant;
    public long k;

    public k9(byte variant) {
        this.variant = variant;
    }
}
