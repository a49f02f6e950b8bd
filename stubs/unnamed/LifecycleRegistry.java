// Stand-in for AndroidX's LifecycleRegistry: keeps the last lifecycle event its owner went through.
package unnamed;

import android.os.Looper;

public class LifecycleRegistry {
    public final LifecycleOwner owner;
    private final boolean enforceMainThread;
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
    }
}
