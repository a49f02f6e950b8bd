// Stand-in for Media3's MediaSession.ControllerInfo as the service and the app's callbacks create
// and pass it.
package unnamed;

import android.os.Bundle;

public final class ScopeHandle extends TreeNode {
    public ScopeHandle(RemoteCaller remoteUserInfo, int libraryVersion, int interfaceVersion, boolean trusted,
            NodeElement element, Bundle hints) {
        super(remoteUserInfo, libraryVersion, interfaceVersion, trusted, element, hints);
    }
}
