// Stand-in for the builder of Media3's MediaItem.SubtitleConfiguration, with the fields
// PlaybackRequest copies.
package unnamed;

import android.net.Uri;

public final class PlaybackRequestBuilder {
    public Uri uri;
    public String mediaId;
    public String title;
    public String subtitle;
    public String artworkUri;
    public int mediaType;
    public int flags;
}
