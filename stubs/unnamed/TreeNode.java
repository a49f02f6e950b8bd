// Stand-in for Media3's MediaSession.ControllerInfo as the session internals see it: who a
// connected controller is, and the callback that reaches it.
package unnamed;

import android.os.Bundle;

public class TreeNode {
    public final NodeElement element;
    public final RemoteCaller remoteUserInfo;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final boolean trusted;
    public final Bundle hints;

    protected TreeNode(RemoteCaller remoteUserInfo, int libraryVersion, int interfaceVersion, boolean trusted,
            NodeElement element, Bundle hints) {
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
