// Stand-in for the task Media3's NetworkTypeObserver posts to a listener's executor: tells the
// listener, if it is still held, the broadcaster's current network type.
package unnamed;

public final class NotifyTask implements Runnable {
    public ListenerEntry target;

    public NotifyTask(byte variant) {
    }

    @Override
    public void run() {
        NetworkTypeListener listener = target.owner.get();
        if (listener != null) {
            listener.onNetworkTypeChanged(target.broadcaster.getState());
        }
    }
}
