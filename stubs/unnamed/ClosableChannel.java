// Stand-in for a channel that can be closed once: state holds its state, a ChannelClosed once
// closed, and close closes it.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public class ClosableChannel {
    public final State state = new State();

    /** Closes the channel; cancel says whether pending work is dropped. It never suspends. */
    public Object close(boolean cancel, Object continuation) {
        state.cell.set(new ChannelClosed());
        return Unit.INSTANCE;
    }

    /** The channel's state cell: get reads it. */
    public static final class State {
        final AtomicReference<Object> cell = new AtomicReference<>(new Object());

        public Object get() {
            return cell.get();
        }
    }
}
