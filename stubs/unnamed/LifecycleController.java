// Stand-in for AndroidX's ServiceLifecycleDispatcher: hands a service's lifecycle events to its
// registry on the main thread, one at a time and in order.
package unnamed;

import android.os.Handler;

public final class LifecycleController {
    public Object registry;
    public Handler mainHandler;
    private Runnable pending;

    public void handleEvent(LifecycleEvent event) {
        // A dispatch still queued runs first, so events reach the registry in the order they came.
        Runnable last = pending;
        if (last != null) {
            mainHandler.removeCallbacks(last);
            last.run();
        }
        LifecycleRegistry target = (LifecycleRegistry) registry;
        Runnable dispatch = new Runnable() {
            private boolean done;

            @Override
            public void run() {
                if (!done) {
                    done = true;
                    target.handleLifecycleEvent(event);
                }
            }
        };
        pending = dispatch;
        mainHandler.postAtFrontOfQueue(dispatch);
    }
}
