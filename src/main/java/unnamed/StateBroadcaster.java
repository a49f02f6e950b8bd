/*
 * Keeps one process-wide byte state and tells registered listeners when it changes. The
 * constructor starts a task on the broadcaster's own executor, giving it the context. setState
 * first drops listeners whose owner reference has been cleared. It then updates the state under
 * lock and queues a NotifyTask for each remaining listener on that listener's executor.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StateBroadcaster {

    public static StateBroadcaster instance;

    public final Executor executor;
    public final CopyOnWriteArrayList<ListenerEntry> listeners;
    public final Object lock;
    public byte state;
    public boolean initialized;

    public StateBroadcaster(Context context) {
        this.executor = TaskExecutors.createExecutor();
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.state = 0;
        NetworkTypeTask stateTask = new NetworkTypeTask((byte) 2);
        stateTask.broadcaster = this;
        stateTask.context = context;
        VarHandle.storeStoreFence();
        this.executor.execute(stateTask);
    }

    /**
     * The first call creates the instance. The context passed in later calls is ignored.
     */
    public static synchronized StateBroadcaster getInstance(Context context) {
        StateBroadcaster stateBroadcaster = instance;
        if (stateBroadcaster == null) {
            stateBroadcaster = new StateBroadcaster(context);
            instance = stateBroadcaster;
        }
        return stateBroadcaster;
    }

    public final int getState() {
        synchronized (this.lock) {
            return this.state;
        }
    }

    public final void setState(int i) {
        CopyOnWriteArrayList<ListenerEntry> copyOnWriteArrayList = this.listeners;
        // A CopyOnWriteArrayList iterates over a snapshot, so removing entries inside this loop is
        // allowed.
        for (ListenerEntry listenerEntry : copyOnWriteArrayList) {
            if (listenerEntry.owner.get() == null) {
                copyOnWriteArrayList.remove(listenerEntry);
            }
        }
        Iterator<ListenerEntry> iterator;
        synchronized (this.lock) {
            // The first call always notifies, even with a value equal to the initial 0. Later
            // calls with an unchanged value return early.
            if (this.initialized && this.state == i) {
                return;
            }
            this.initialized = true;
            // The cast keeps only the low 8 bits, so 256 would be stored as 0.
            this.state = (byte) i;
            // The listener snapshot is taken inside the lock, so it matches the state that was
            // just stored.
            iterator = this.listeners.iterator();
        }
        // Listeners are notified outside the lock, each on its own executor
        while (iterator.hasNext()) {
            ListenerEntry listenerEntry2 = iterator.next();
            Executor executor = listenerEntry2.executor;
            NotifyTask notifyTask = new NotifyTask((byte) 28);
            notifyTask.target = listenerEntry2;
            VarHandle.storeStoreFence();
            executor.execute(notifyTask);
        }
    }
}
