/*
 * Drives a LifecycleRegistry from this service's own callbacks through a LifecycleController.
 * onCreate sends ON_CREATE, onStart and onBind send ON_START, and onDestroy sends ON_STOP then
 * ON_DESTROY, each before the superclass call. getLifecycle exposes the controller's registry.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.invoke.VarHandle;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final LifecycleController lifecycleOwner;

    public LifecycleService() {
        LifecycleController controller = new LifecycleController();
        // The registry is created with this service as its owner, and the controller also gets a
        // Handler on the main looper.
        controller.registry = new LifecycleRegistry(this, true);
        controller.mainHandler = new Handler(Looper.getMainLooper());
        // Orders the stores into the controller ahead of the later store that publishes it through
        // the final field.
        VarHandle.storeStoreFence();
        this.lifecycleOwner = controller;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) this.lifecycleOwner.registry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // getClass here only throws NullPointerException when intent is null; onBind returns no
        // binder.
        intent.getClass();
        LifecycleController controller = this.lifecycleOwner;
        controller.getClass();
        controller.handleEvent(LifecycleEvent.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        LifecycleController controller = this.lifecycleOwner;
        controller.getClass();
        controller.handleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LifecycleController controller = this.lifecycleOwner;
        controller.getClass();
        controller.handleEvent(LifecycleEvent.ON_STOP);
        controller.handleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int i) {
        LifecycleController controller = this.lifecycleOwner;
        controller.getClass();
        controller.handleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, i);
    }
}
