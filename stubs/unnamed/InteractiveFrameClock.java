// Stand-in for Glance's InteractiveFrameClock: k gives the time now in nanoseconds, baseClock is the
// broadcast clock, m the lock around o, the time of the last frame sent.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InteractiveFrameClock {
    public final Function0 k;
    public final BroadcastFrameClock baseClock = new BroadcastFrameClock();
    public final Object m = new Object();
    public long o;

    public InteractiveFrameClock(Function0 nanoTime) {
        this.k = nanoTime;
    }
}
