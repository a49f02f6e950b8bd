// Stand-in for Media3's MediaLibraryService.MediaLibrarySession: a session whose browsers get the
// app's media library through its callback.
package androidx.media3.session;

import android.content.Context;
import androidx.media3.exoplayer.ExoPlayer;
import unnamed.ResolvableFuture;
import unnamed.RouteState;
import unnamed.ScopeHandle;
import unnamed.ScopedJob;

public class MediaLibrarySession extends RouteState {
    /** The app's answers to browsers; each future finishes with a PageResults or StationListResult. */
    public interface Callback {
        ResolvableFuture onGetChildren(RouteState session, ScopeHandle browser, String parentId, int page,
                int pageSize, ScopedJob params);

        ResolvableFuture onGetSearchResult(RouteState session, ScopeHandle browser, String query, int page,
                int pageSize, ScopedJob params);

        ResolvableFuture onPlaybackResumption(RouteState session, ScopeHandle controller);
    }

    public MediaLibrarySession(Context context, String id, ExoPlayer player, Callback callback) {
        super(new NodeHost(context, id, player, callback));
    }
}
