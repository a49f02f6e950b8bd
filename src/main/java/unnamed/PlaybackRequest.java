/*
 * Holds seven final fields copied from a PlaybackRequestBuilder, with value equality and hashing
 * over all seven.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public class PlaybackRequest {

    static {
        // Reads the shared constant; its value is not used here.
        String base = StringConstants.DEFAULT;
    }

    public static final String KEY_0 = "0";
    public static final String KEY_1 = "1";
    public static final String KEY_2 = "2";
    public static final String KEY_3 = "3";
    public static final String KEY_4 = "4";
    public static final String KEY_5 = "5";
    public static final String KEY_6 = "6";

    public final Uri uri;

    public final String mediaId;

    public final String title;

    public final String subtitle;

    public final String artworkUri;
    public final int mediaType;
    public final int flags;
    /**
     * Only references are copied, so later builder changes do not reach this object, though uri
     * still points at the same Uri.
     */
    public PlaybackRequest(PlaybackRequestBuilder mb) {
        this.uri = mb.uri;
        this.mediaId = mb.mediaId;
        this.title = mb.title;
        this.mediaType = mb.mediaType;
        this.flags = mb.flags;
        this.subtitle = mb.subtitle;
        this.artworkUri = mb.artworkUri;
    }



    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof pattern also accepts subclasses, so a subclass instance with the same
        // fields is equal.
        if (!(obj instanceof PlaybackRequest request)) {
            return false;
        }
        // uri is dereferenced and must be non-null. Every other reference field may be null, and
        // two nulls count as equal.
        return uri.equals(request.uri)
                && Objects.equals(mediaId, request.mediaId)
                && Objects.equals(title, request.title)
                && mediaType == request.mediaType
                && flags == request.flags
                && Objects.equals(subtitle, request.subtitle)
                && Objects.equals(artworkUri, request.artworkUri);
    }

    @Override
    public final int hashCode() {
        // Hashes the seven fields equals checks, in the same order, with null strings as 0 so the
        // hash agrees with Objects.equals.
        int result = uri.hashCode();
        result = 31 * result + (mediaId == null ? 0 : mediaId.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + mediaType;
        result = 31 * result + flags;
        result = 31 * result + (subtitle == null ? 0 : subtitle.hashCode());
        result = 31 * result + (artworkUri == null ? 0 : artworkUri.hashCode());
        return result;
    }
}
