// Stand-in for Media3's MediaLibrarySessionImpl: a library session's state on its thread, with its
// player, its connected controllers, their subscriptions and the app's callback.
package androidx.media3.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.media3.exoplayer.ExoPlayer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import unnamed.CleanupTask;
import unnamed.ControllerBinder;
import unnamed.ControllerCallback;
import unnamed.ControllerCb;
import unnamed.ControllerInfo;
import unnamed.HostController;
import unnamed.KeyIndex;
import unnamed.LibraryParams;
import unnamed.LoadError;
import unnamed.Logger;
import unnamed.MediaSession;
import unnamed.PageResults;
import unnamed.ResolvableFuture;
import unnamed.StationListResult;

public class MediaLibrarySessionImpl {
    /** The connection hint that marks the media notification's own controller. */
    public static final String NOTIFICATION_HINT = "androidx.media3.session.MediaNotificationManager";
    public static final int ERROR_UNKNOWN = -1;
    private static final String SYSTEM_UI_PACKAGE = "com.android.systemui";

    public final Context context;
    public final String id;
    public final ExoPlayer player;
    public final MediaLibrarySession.Callback callback;
    /**
     * This stub always posts to the main looper, where Media3 uses the player's application
     * looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HostController controller;
    // Each controller's callback, to the parent ids it subscribed to.
    public final KeyIndex pendingKeys = new KeyIndex();
    // Each parent id, to the controllers subscribed to it.
    public final KeyIndex tracker = new KeyIndex();
    // Whether the media notification's controller is connected.
    public boolean needsRefresh;
    public MediaSession session;
    private final Map<ControllerCb, ControllerInfo> controllers = new LinkedHashMap<>();
    private final ExoPlayer.Listener playerListener = this::onPlayerChanged;
    private boolean released;

    MediaLibrarySessionImpl(Context context, String id, ExoPlayer player, MediaLibrarySession.Callback callback) {
        this.context = context;
        this.id = id;
        this.player = player;
        this.callback = callback;
        this.controller = new HostController(this);
        player.addListener(playerListener);
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        player.removeListener(playerListener);
        for (ControllerInfo connected : new ArrayList<>(controllers.values())) {
            connected.element.onDisconnected();
        }
        controllers.clear();
    }

    /** Whether the controller is the system UI's. */
    public static boolean isIgnored(ControllerInfo controller) {
        return SYSTEM_UI_PACKAGE.equals(controller.getPackageName());
    }

    /** Whether the controller is this app's media notification's. */
    public boolean processNode(ControllerInfo controller) {
        return controller.hints.getBoolean(NOTIFICATION_HINT) && context.getPackageName().equals(controller.getPackageName());
    }

    public void addController(ControllerInfo connected) {
        controllers.put(connected.element, connected);
        if (processNode(connected)) {
            needsRefresh = true;
        }
    }

    public ControllerInfo findController(ControllerBinder caller) {
        return controllers.get(new ControllerCallback(caller, 0));
    }

    public ControllerInfo removeController(ControllerBinder caller) {
        return controllers.remove(new ControllerCallback(caller, 0));
    }

    public ControllerInfo notificationController() {
        for (ControllerInfo connected : controllers.values()) {
            if (processNode(connected)) {
                return connected;
            }
        }
        return null;
    }

    /** Turns a media key into the player command it stands for, run for the controller. */
    public boolean applyMediaButtonKeyEvent(ControllerInfo controller, KeyEvent event) {
        byte action;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                action = player.getPlayWhenReady() && player.getMediaItemCount() > 0 ? (byte) 1 : (byte) 2;
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                action = 3;
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                action = 4;
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                action = 5;
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                action = 6;
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                action = 7;
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                action = 8;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                action = 9;
                break;
            default:
                return false;
        }
        CleanupTask task = new CleanupTask(action);
        task.host = this;
        task.node = controller;
        handler.post(task);
        return true;
    }

    /**
     * Media3 also passes a subscription to the callback's onSubscribe, but this stub records it
     * without asking the app.
     */
    public void subscribe(ControllerInfo controller, String parentId) {
        synchronized (this) {
            pendingKeys.put(controller.element, parentId);
            tracker.put(parentId, controller);
        }
    }

    /** Tells the controllers subscribed to the parent that its children changed. */
    public void notifyChildrenChanged(String parentId) {
        for (Object subscriber : tracker.get(parentId)) {
            ((ControllerInfo) subscriber).element.onChildrenChanged(parentId);
        }
    }

    public void getChildren(ControllerInfo browser, int sequence, String parentId, int page, int pageSize,
            LibraryParams params) {
        reply(browser, sequence, callback.onGetChildren(session, browser, parentId, page, pageSize, params));
    }

    public void getSearchResult(ControllerInfo browser, int sequence, String query, int page, int pageSize,
            LibraryParams params) {
        reply(browser, sequence, callback.onGetSearchResult(session, browser, query, page, pageSize, params));
    }

    /** Plays for the controller; with nothing to play it asks the app what to resume with. */
    public void play(ControllerInfo controller) {
        if (player.getMediaItemCount() == 0) {
            ResolvableFuture future = callback.onPlaybackResumption(session, (ControllerInfo) controller);
            future.addListener(() -> {
                StationListResult resumed = (StationListResult) result(future);
                if (resumed != null && !released) {
                    player.setMediaItems(resumed.mediaItems, resumed.startIndex);
                    player.prepare();
                    player.play();
                }
            }, handler::post);
            return;
        }
        // In STATE_ENDED this stub calls prepare, where Media3's play handling seeks to the
        // default position instead.
        if (player.getPlaybackState() == ExoPlayer.STATE_IDLE || player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
            player.prepare();
        }
        player.play();
    }

    public void sendError(ControllerInfo controller, LoadError error) {
        controller.element.onError(error);
    }

    private void reply(ControllerInfo browser, int sequence, ResolvableFuture future) {
        future.addListener(() -> {
            PageResults page = (PageResults) result(future);
            browser.element.onLibraryResult(sequence, page != null ? page : PageResults.failure(ERROR_UNKNOWN));
        }, handler::post);
    }

    private void onPlayerChanged(ExoPlayer changed) {
        for (ControllerInfo connected : new ArrayList<>(controllers.values())) {
            connected.element.onPlayerChanged(changed.getPlaybackState(), changed.getPlayWhenReady(), changed.getTitle());
        }
    }

    // The value of a finished callback future, or null when the callback failed.
    private static Object result(ResolvableFuture future) {
        try {
            return future.get();
        } catch (Exception e) {
            Logger.warn("MediaSessionImpl", "Callback failed", e);
            return null;
        }
    }
}
