// Stand-in for AndroidX's LifecycleRegistry: keeps the last lifecycle event its owner went through
// and hands each event to the observers added to it.
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final LifecycleOwner owner;
    private final boolean enforceMainThread;
    private final List<ValueCallback> observers = new ArrayList<>();
    public LifecycleEvent state;

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method handleLifecycleEvent must be called on the main thread");
        }
        state = event;
        for (ValueCallback observer : new ArrayList<>(observers)) {
            observer.invoke(event);
        }
    }

    /** Adds the observer, which is handed the current state at once (as AndroidX brings it up to it). */
    public void addObserver(ValueCallback observer) {
        observers.add(observer);
        if (state != null) {
            observer.invoke(state);
        }
    }

    public void removeObserver(ValueCallback observer) {
        observers.remove(observer);
    }
}
