// Stand-in for Media3's disconnect notice to a controller that no session took or kept.
package unnamed;

import android.os.RemoteException;

public final class DisconnectNotifier {
    private DisconnectNotifier() {
    }

    public static void notifyDisconnected(ControllerBinder controller) {
        try {
            controller.onDisconnected(0);
        } catch (RemoteException e) {
            // The controller is gone already.
        }
    }
}
