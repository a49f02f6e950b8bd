// Stand-in for a channel that can be closed once: g holds its state, a vs0 once closed, and f
// closes it.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class g90 {
    public final State g = new State();

    /** Closes the channel; cancel says whether pending work is dropped. It never suspends. */
    public Object f(boolean cancel, Object continuation) {
        g.state.set(new vs0());
        return UnitValue.INSTANCE;
    }

    /** The channel's state cell: i reads it. */
    public static final class State {
        final AtomicReference<Object> state = new AtomicReference<>(new Object());

        public Object i() {
            return state.get();
        }
    }
}
