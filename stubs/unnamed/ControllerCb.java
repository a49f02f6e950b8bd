// Stand-in for Media3's MediaSession.ControllerCb: how a session reaches one controller.
package unnamed;

public abstract class ControllerCb {
    public abstract void onConnected(HostController session);

    public abstract void onPlayerChanged(int playbackState, boolean playWhenReady, String title);

    public abstract void onLibraryResult(int sequence, PageResults result);

    public abstract void onError(LoadError error);

    public abstract void onChildrenChanged(String parentId);

    public abstract void onDisconnected();
}
