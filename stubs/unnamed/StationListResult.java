// Stand-in for Media3's MediaSession.MediaItemsWithStartPosition: the items a player resumes with
// and the index to start at (-1 for the default).
package unnamed;

import java.util.List;

public final class StationListResult {
    public final int startIndex;
    public final List mediaItems;

    public StationListResult(int startIndex, List mediaItems) {
        this.startIndex = startIndex;
        this.mediaItems = mediaItems;
    }
}
