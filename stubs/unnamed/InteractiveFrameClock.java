// Stand-in for Glance's InteractiveFrameClock: k gives the time now in nanoseconds, baseClock is the
// broadcast clock, m the lock around o, the time of the last frame sent.
package unnamed;

public final class InteractiveFrameClock {
    public final Callback2 k;
    public final BroadcastFrameClock baseClock = new BroadcastFrameClock();
    public final Object m = new Object();
    public long o;

    public InteractiveFrameClock(Callback2 nanoTime) {
        this.k = nanoTime;
    }
}
