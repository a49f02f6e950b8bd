// Stand-in for Media3's DataSpec: the URI to read and the byte range within it (length -1 reads
// to the end).
package unnamed;

import android.net.Uri;

public class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    /** The whole resource at uri. */
    public DataSpec(Uri uri) {
        this(uri, 0, -1);
    }

    /** The part of this range that starts offset bytes in. */
    public DataSpec subrange(long offset) {
        return new DataSpec(uri, position + offset, length == -1 ? -1 : length - offset);
    }
}
