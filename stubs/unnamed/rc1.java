// Stand-in for Glance's interactive frame clock under its shrunk name: k gives the time now in
// nanoseconds, l.l is the broadcast clock, m the lock around o, the time of the last frame sent.
package unnamed;

public final class rc1 {
    public final Callback2 k;
    public final Holder l = new Holder();
    public final Object m = new Object();
    public long o;

    public rc1(Callback2 nanoTime) {
        this.k = nanoTime;
    }

    /** Holds the broadcast frame clock. */
    public static final class Holder {
        public Object l = new nk();
    }
}
