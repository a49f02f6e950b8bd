// Stand-in for Media3's MediaSession: a player published to controllers, with the internals in
// core.
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaLibrarySessionImpl;

public class MediaSession {
    public final MediaLibrarySessionImpl core;

    protected MediaSession(MediaLibrarySessionImpl core) {
        this.core = core;
        core.session = this;
    }

    public ExoPlayer getPlayer() {
        return core.player;
    }

    public String getId() {
        return core.id;
    }

    public void release() {
        core.release();
    }
}
