// Stand-in for Media3's MediaSessionStub.MediaItemPlayerTask: a player task that replaces a range
// of the playlist with items.
package unnamed;

import java.util.List;

public interface LayoutCallback {
    void addChildBounds(SizeReceiver player, ControllerInfo controller, List items);
}
