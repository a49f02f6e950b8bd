// Stand-in for Media3's session runnable that sends an error to one controller.
package unnamed;

import androidx.media3.session.MediaLibrarySessionImpl;

public final class PostedTask implements Runnable {
    public final int kind;
    public MediaLibrarySessionImpl host;
    public ControllerInfo handle;
    public LoadError error;

    public PostedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        host.sendError(handle, error);
    }
}
