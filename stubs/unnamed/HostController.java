// Stand-in for Media3's MediaSessionStub: the session's side of its controllers' calls. Each call
// names the controller by its binder and runs on the session's thread.
package unnamed;

import android.view.KeyEvent;
import androidx.media3.session.MediaLibrarySessionImpl;
import java.lang.ref.WeakReference;

public final class HostController {
    /** A task a controller's command runs against the session's player. */
    public interface CommandTask {
        int run(MediaLibrarySessionImpl host, ControllerInfo controller);
    }

    public final WeakReference<MediaLibrarySessionImpl> hostProvider;
    public SurfaceHost surface;

    public HostController(MediaLibrarySessionImpl host) {
        hostProvider = new WeakReference<>(host);
    }

    /** Takes a controller that the service accepted and tells it that it is connected. */
    public void connect(ControllerBinder caller, ControllerInfo controller) {
        MediaLibrarySessionImpl host = hostProvider.get();
        if (host == null || host.isReleased()) {
            DisconnectNotifier.notifyDisconnected(caller);
            return;
        }
        host.addController(controller);
        controller.element.onConnected(this);
    }

    /** The controller is gone: its session entries are cleaned up on the session's thread. */
    public void release(ControllerBinder caller) {
        MediaLibrarySessionImpl host = hostProvider.get();
        ControllerInfo controller = host == null ? null : host.removeController(caller);
        if (controller != null) {
            CleanupTask cleanup = new CleanupTask((byte) 0);
            cleanup.host = host;
            cleanup.node = controller;
            Handlers.post(host.handler, cleanup);
        }
    }

    public void onMediaButton(ControllerBinder caller, KeyEvent event) {
        MediaLibrarySessionImpl host = hostProvider.get();
        ControllerInfo controller = host == null ? null : host.findController(caller);
        if (controller != null) {
            host.applyMediaButtonKeyEvent(controller, event);
        }
    }

    public void subscribe(ControllerBinder caller, String parentId) {
        MediaLibrarySessionImpl host = hostProvider.get();
        ControllerInfo controller = host == null ? null : host.findController(caller);
        if (controller != null) {
            host.subscribe(controller, parentId);
        }
    }

    public void getChildren(ControllerBinder caller, int sequence, String parentId, int page, int pageSize,
            LibraryParams params) {
        MediaLibrarySessionImpl host = hostProvider.get();
        ControllerInfo controller = host == null ? null : host.findController(caller);
        if (controller != null) {
            host.getChildren(controller, sequence, parentId, page, pageSize, params);
        }
    }

    public void getSearchResult(ControllerBinder caller, int sequence, String query, int page, int pageSize,
            LibraryParams params) {
        MediaLibrarySessionImpl host = hostProvider.get();
        ControllerInfo controller = host == null ? null : host.findController(caller);
        if (controller != null) {
            host.getSearchResult(controller, sequence, query, page, pageSize, params);
        }
    }

    /**
     * Runs a player command's task for a controller on the session's thread. Every controller here
     * is granted every player command, and the media-button commands carry no sequence number to
     * answer.
     */
    public void notifyNode(ControllerInfo controller, int sequence, int command, CommandTask task) {
        MediaLibrarySessionImpl host = hostProvider.get();
        if (host != null && !host.isReleased()) {
            Handlers.post(host.handler, () -> task.run(host, controller));
        }
    }

    /** The play command for a controller: resumes playback when the player has nothing to play. */
    public void refreshNode(ControllerInfo controller, int sequence) {
        MediaLibrarySessionImpl host = hostProvider.get();
        if (host != null && !host.isReleased()) {
            Handlers.post(host.handler, () -> host.play(controller));
        }
    }

    /** Wraps a player task as a session task that reports success. */
    public static CommandTask wrap(NodeAction action) {
        return (host, controller) -> {
            action.run(host.player);
            return PageResults.RESULT_SUCCESS;
        };
    }

    /**
     * Maps a controller's playlist index to the player's. Every controller here sees the whole
     * timeline, so the index is the player's own.
     */
    public int resolveSize(ControllerInfo controller, SizeReceiver player, int index) {
        return index;
    }
}
