// Stand-in for Media3's MediaNotificationManager and DefaultMediaNotificationProvider: connects
// its own controller to each session of the service and, as the player changes, posts the
// session's notification with play/pause and stop actions, keeping the service in the foreground
// while it plays.
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaLibrarySessionImpl;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * attach connects a notification controller to a session. On each player change, that controller
 * detaches when the player is idle with no error, and otherwise builds a notification and hands it
 * to a SessionAddTask posted on the main thread; a disconnect also detaches. Unlike Media3's
 * DefaultMediaNotificationProvider, the notification is built with a plain Notification.Builder,
 * with no MediaStyle or session token. It has only play/pause and stop buttons, sent to this
 * service as media-button intents, and no previous or next buttons.
 */
public final class SessionUpdater {
    public static final int NOTIFICATION_ID = 1001;
    public static final String CHANNEL_ID = "default_channel_id";

    private final MediaLibraryService service;
    private final NotificationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SessionUpdater(MediaLibraryService service) {
        this.service = service;
        this.manager = service.getSystemService(NotificationManager.class);
    }

    public void attach(MediaSession session) {
        ControllerBinder binder = new NotificationController(session);
        Bundle hints = new Bundle();
        hints.putBoolean(MediaLibrarySessionImpl.NOTIFICATION_HINT, true);
        ControllerInfo controller = new ControllerInfo(
                new RemoteUserInfo(service.getPackageName(), Process.myPid(), Process.myUid()),
                ConnectionRequest.LIBRARY_VERSION, ConnectionRequest.INTERFACE_VERSION, true,
                new ControllerCallback(binder, ConnectionRequest.INTERFACE_VERSION), hints);
        session.core.controller.connect(binder, controller);
    }

    public void detach(MediaSession session) {
        manager.cancel(NOTIFICATION_ID);
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /** Builds the session's notification and posts it on the main thread; the future finishes then. */
    public ListenableFutureWrapper updateNotification(MediaSession session, boolean startInForegroundRequired) {
        UpdatePayload payload = createNotification(session.getPlayer());
        FutureCompleter completer = new FutureCompleter();
        ListenableFutureWrapper future = new ListenableFutureWrapper();
        future.delegate = new ResolvableFuture();
        future.handleRef = new WeakReference<>(completer);
        completer.future = future;
        completer.tag = "updateNotification";
        SessionAddTask task = new SessionAddTask((byte) 0);
        task.owner = this;
        task.session = session;
        task.callback = payload;
        task.forced = startInForegroundRequired;
        task.result = completer;
        handler.post(task);
        return future;
    }

    /** Posts the notification; in the foreground while the player plays. */
    public void update(MediaSession session, UpdatePayload notification, boolean startInForegroundRequired) {
        manager.notify(notification.notificationId, notification.notification);
        if (startInForegroundRequired) {
            service.startForeground(notification.notificationId, notification.notification);
        } else {
            service.stopForeground(Service.STOP_FOREGROUND_DETACH);
        }
    }

    public UpdatePayload createNotification(ExoPlayer player) {
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW));
        boolean playing = player.getPlayWhenReady();
        List<NotificationAction> actions = new ArrayList<>();
        actions.add(new NotificationAction(
                IconCompat.createWithResource(service, playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play),
                playing ? "Pause" : "Play", mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        actions.add(new NotificationAction(
                IconCompat.createWithResource(service, android.R.drawable.ic_menu_close_clear_cancel),
                "Stop", mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP)));
        Notification.Builder builder = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(player.getTitle())
                .setOngoing(player.isPlaying());
        for (NotificationAction action : actions) {
            builder.addAction(new Notification.Action.Builder(action.icon.toIcon(), action.label, action.pendingIntent).build());
        }
        return new UpdatePayload(NOTIFICATION_ID, builder.build(), actions);
    }

    private PendingIntent mediaButtonIntent(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(service, service.getClass()))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getService(service, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // The notification's own controller: it follows the player and keeps the notification current.
    private final class NotificationController implements ControllerBinder {
        private final MediaSession session;

        NotificationController(MediaSession session) {
            this.session = session;
        }

        @Override
        public void onConnected(HostController stub) {
        }

        @Override
        public void onPlayerChanged(int playbackState, boolean playWhenReady, String title) {
            if (playbackState == ExoPlayer.STATE_IDLE && session.getPlayer().getPlayerError() == null) {
                detach(session);
            } else {
                updateNotification(session, session.getPlayer().isPlaying());
            }
        }

        @Override
        public void onLibraryResult(int sequence, PageResults result) {
        }

        @Override
        public void onError(LoadError error) {
        }

        @Override
        public void onChildrenChanged(String parentId) {
        }

        @Override
        public void onDisconnected(int sequence) {
            detach(session);
        }
    }
}
