// Stand-in for the timed layer state RequestBuilder updates: the time of its last update, its
// two values, and apply, which its owner fills in.
package unnamed;

public abstract class TimestampedState {
    public long timestamp = Long.MIN_VALUE;
    public Object first;
    public Object second;

    public abstract void apply(Object first, Object second, long size, long offset, float[] matrix);
}
