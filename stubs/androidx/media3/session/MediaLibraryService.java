// Stand-in for Media3's MediaLibraryService: a service that hands its library session to the
// controllers that bind to it, shows the session's notification and takes media-button intents.
package androidx.media3.session;

import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import unnamed.ControllerInfo;
import unnamed.LifecycleService;
import unnamed.MediaSession;
import unnamed.ServiceStub;
import unnamed.SessionUpdater;

public abstract class MediaLibraryService extends LifecycleService {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaLibraryService";
    private static final String BROWSER_SERVICE_INTERFACE = "android.media.browse.MediaBrowserService";

    private final Map<String, MediaSession> sessions = new LinkedHashMap<>();
    private ServiceStub stub;
    private SessionUpdater notifications;

    /** The session for a controller, or null to turn it away. */
    public abstract MediaSession onGetSession(ControllerInfo controller);

    /** Adds a session to the service, which then keeps its notification up to date. */
    public final void addSession(MediaSession session) {
        if (sessions.put(session.getId(), session) == null) {
            notifications.attach(session);
        }
    }

    /**
     * Media3's onUpdateNotification: posts the session's notification at once, and with
     * startInForegroundRequired puts the service in the foreground with it.
     */
    public void onUpdateNotification(MediaSession session, boolean startInForegroundRequired) {
        notifications.update(session, notifications.createNotification(session.getPlayer()), startInForegroundRequired);
    }

    public final List<MediaSession> getSessions() {
        return new ArrayList<>(sessions.values());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        stub = new ServiceStub(this);
        notifications = new SessionUpdater(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        String action = intent.getAction();
        return SERVICE_INTERFACE.equals(action) || BROWSER_SERVICE_INTERFACE.equals(action) ? stub : null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int mode = super.onStartCommand(intent, flags, startId);
        if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
            // Media buttons act for the media notification's controller.
            for (MediaSession session : sessions.values()) {
                ControllerInfo controller = session.core.notificationController();
                if (event != null && controller != null) {
                    session.core.applyMediaButtonKeyEvent(controller, event);
                }
            }
        }
        return mode;
    }

    @Override
    public void onDestroy() {
        stub.release();
        for (MediaSession session : sessions.values()) {
            notifications.detach(session);
        }
        sessions.clear();
        super.onDestroy();
    }
}
