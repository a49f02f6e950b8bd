// Stand-in for Media3's NetworkTypeObserver.Listener.
package unnamed;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
