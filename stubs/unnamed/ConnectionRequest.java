// Stand-in for Media3's ConnectionRequest: what a controller sends when it connects to a session
// service.
package unnamed;

import android.os.Bundle;

public final class ConnectionRequest {
    public static final int LIBRARY_VERSION = 1_006_000;
    public static final int INTERFACE_VERSION = 4;

    public final String packageName;
    public final int pid;
    public final int libraryVersion = LIBRARY_VERSION;
    public final int interfaceVersion = INTERFACE_VERSION;
    public final Bundle hints;

    public ConnectionRequest(String packageName, int pid, Bundle hints) {
        this.packageName = packageName;
        this.pid = pid;
        this.hints = hints;
    }
}
