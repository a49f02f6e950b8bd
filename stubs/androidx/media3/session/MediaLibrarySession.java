// Stand-in for Media3's MediaLibraryService.MediaLibrarySession: a session whose browsers get the
// app's media library through its callback.
package androidx.media3.session;

import android.content.Context;
import androidx.media3.exoplayer.ExoPlayer;
import unnamed.ControllerInfo;
import unnamed.LibraryParams;
import unnamed.MediaSession;
import unnamed.ResolvableFuture;

public class MediaLibrarySession extends MediaSession {
    /** The app's answers to browsers; each future finishes with a PageResults or StationListResult. */
    public interface Callback {
        ResolvableFuture onGetChildren(MediaSession session, ControllerInfo browser, String parentId, int page,
                int pageSize, LibraryParams params);

        ResolvableFuture onGetSearchResult(MediaSession session, ControllerInfo browser, String query, int page,
                int pageSize, LibraryParams params);

        ResolvableFuture onPlaybackResumption(MediaSession session, ControllerInfo controller);
    }

    public MediaLibrarySession(Context context, String id, ExoPlayer player, Callback callback) {
        super(new MediaLibrarySessionImpl(context, id, player, callback));
    }
}
