// Stand-in for Media3's MediaSessionService.MediaSessionServiceStub: the binder a session service
// returns from onBind. A controller connects through it, and the service adds the session for that
// controller on the main thread.
package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.session.MediaLibraryService;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ServiceStub extends Binder {
    public final Set pendingControllers = Collections.synchronizedSet(new HashSet());
    public final WeakReference serviceRef;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceStub(MediaLibraryService service) {
        serviceRef = new WeakReference<>(service);
    }

    public void connect(ControllerBinder caller, ConnectionRequest request) {
        int uid = Binder.getCallingUid();
        RemoteUserInfo remote = new RemoteUserInfo(request.packageName, request.pid, uid);
        pendingControllers.add(caller);
        SessionAddTask task = new SessionAddTask((byte) 1);
        task.owner = this;
        task.session = caller;
        task.callback = remote;
        task.result = request;
        // Callers of this app's own user id are trusted.
        task.forced = uid == android.os.Process.myUid();
        handler.post(task);
    }

    public void release() {
        serviceRef.clear();
    }
}
