// Stand-in for Media3's IMediaController: the calls a session makes to a connected controller.
package unnamed;

import android.os.RemoteException;

public interface ControllerBinder {
    void onConnected(HostController session) throws RemoteException;

    void onPlayerChanged(int playbackState, boolean playWhenReady, String title) throws RemoteException;

    void onLibraryResult(int sequence, PageResults result) throws RemoteException;

    void onError(LoadError error) throws RemoteException;

    void onChildrenChanged(String parentId) throws RemoteException;

    void onDisconnected(int sequence) throws RemoteException;
}
