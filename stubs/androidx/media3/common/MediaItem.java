// Stand-in for Media3's MediaItem: an item of the library or the playlist, with its id, the URI
// of its stream and the title it shows.
package androidx.media3.common;

public final class MediaItem {
    public final String mediaId;
    public final String uri;
    public final String title;

    public MediaItem(String mediaId, String uri, String title) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.title = title;
    }
}
