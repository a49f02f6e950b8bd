// Stand-in for the listener holder of Media3's NetworkTypeObserver: a weakly held listener, the
// executor it is told on, and the broadcaster it listens to.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final StateBroadcaster broadcaster;
    public final WeakReference<NetworkTypeListener> owner;
    public final Executor executor;

    public ListenerEntry(StateBroadcaster broadcaster, NetworkTypeListener listener, Executor executor) {
        this.broadcaster = broadcaster;
        this.owner = new WeakReference<>(listener);
        this.executor = executor;
    }
}
