// Stand-in for Media3's DataSource: reads the bytes it was made with, or else the resource the
// DataSpec's URI names (file:, http: and the other schemes java.net.URL opens).
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;

public class UpstreamSource {
    private final byte[] data;
    private InputStream stream;
    // Bytes left to read, or -1 when the length is unknown.
    private long remaining;

    public UpstreamSource() {
        this(null);
    }

    public UpstreamSource(byte[] data) {
        this.data = data;
    }

    /** Opens at dataSpec.position and returns how many bytes can be read, or -1 when unknown. */
    public long open(DataSpec dataSpec) throws IOException {
        long available;
        if (data != null) {
            stream = new ByteArrayInputStream(data);
            available = data.length - dataSpec.position;
        } else {
            URLConnection connection = URI.create(dataSpec.uri.toString()).toURL().openConnection();
            stream = connection.getInputStream();
            long contentLength = connection.getContentLengthLong();
            available = contentLength < 0 ? -1 : contentLength - dataSpec.position;
        }
        // Throws EOFException when the position lies past the end.
        stream.skipNBytes(dataSpec.position);
        remaining = dataSpec.length != -1 ? dataSpec.length : available;
        return remaining;
    }

    /** Returns the number of bytes read, or -1 at the end of the opened range. */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (remaining == 0) {
            return -1;
        }
        int count = stream.read(buffer, offset, remaining < 0 ? length : (int) Math.min(length, remaining));
        if (count > 0 && remaining > 0) {
            remaining -= count;
        }
        return count;
    }

    public void close() throws IOException {
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }
}
