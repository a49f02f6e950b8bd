// Stand-in for Media3's MediaItem with its MediaMetadata: an item of the library or the playlist,
// with its id, the URI of its stream, and the title, artwork and media type it shows.
package androidx.media3.common;

public final class MediaItem {
    public final String mediaId;
    public final String uri;
    public final String title;
    public final String artworkUri;
    public final int mediaType;

    public MediaItem(String mediaId, String uri, String title, String artworkUri, int mediaType) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.title = title;
        this.artworkUri = artworkUri;
        this.mediaType = mediaType;
    }
}
