// Stand-in for Media3's MediaSessionStub.Controller2Cb: reaches a controller through its binder.
// Two callbacks for one binder are equal, so the binder finds its controller's entries.
package unnamed;

import android.os.RemoteException;

/**
 * Forwards each session event to the controller's binder and only logs a RemoteException it
 * throws, unlike Media3, whose ControllerCb methods declare RemoteException and leave handling it
 * to the session.
 */
public final class ControllerCallback extends ControllerCb {
    public final ControllerBinder binder;
    public final int interfaceVersion;

    public ControllerCallback(ControllerBinder binder, int interfaceVersion) {
        this.binder = binder;
        this.interfaceVersion = interfaceVersion;
    }

    @Override
    public void onConnected(HostController session) {
        try {
            binder.onConnected(session);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to connect", e);
        }
    }

    @Override
    public void onPlayerChanged(int playbackState, boolean playWhenReady, String title) {
        try {
            binder.onPlayerChanged(playbackState, playWhenReady, title);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to send the player state", e);
        }
    }

    @Override
    public void onLibraryResult(int sequence, PageResults result) {
        try {
            binder.onLibraryResult(sequence, result);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to send a library result", e);
        }
    }

    @Override
    public void onError(LoadError error) {
        try {
            binder.onError(error);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to send an error", e);
        }
    }

    @Override
    public void onChildrenChanged(String parentId) {
        try {
            binder.onChildrenChanged(parentId);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to send a children change", e);
        }
    }

    @Override
    public void onDisconnected() {
        DisconnectNotifier.notifyDisconnected(binder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ControllerCallback && ((ControllerCallback) other).binder == binder;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(binder);
    }
}
