// Stand-in for Media3's MediaSession.ControllerInfo: who a connected controller is, and the
// callback that reaches it. The service and the app's callbacks create and pass it.
package unnamed;

import android.os.Bundle;

public class ControllerInfo {
    public final ControllerCb element;
    public final RemoteUserInfo remoteUserInfo;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final boolean trusted;
    public final Bundle hints;

    public ControllerInfo(RemoteUserInfo remoteUserInfo, int libraryVersion, int interfaceVersion, boolean trusted,
            ControllerCb element, Bundle hints) {
        this.remoteUserInfo = remoteUserInfo;
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.trusted = trusted;
        this.element = element;
        this.hints = hints;
    }

    public String getPackageName() {
        return remoteUserInfo.packageName;
    }
}
