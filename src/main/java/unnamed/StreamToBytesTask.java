/*
 * Loads the whole stream opened from source into buffer. load opens the data source, reads until
 * it returns -1, and closes it in a finally block. The buffer starts at 1024 bytes and doubles
 * whenever it is full, and cancelLoad does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class StreamToBytesTask implements Loadable {
    public DataSpec source;
    public StatsDataSource stream;
    public long bytesRead;
    public byte[] buffer;

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        StatsDataSource input = this.stream;
        input.k = 0L;
        try {
            input.g(source);
            int result;
            do {
                // Next write offset is the number of bytes read so far
                int offset = (int) input.k;
                byte[] data = this.buffer;
                if (data == null) {
                    data = new byte[1024];
                    this.buffer = data;
                } else if (offset == data.length) {
                    // Example: once 1024 bytes fill the array it grows to 2048, and then to 4096.
                    data = Arrays.copyOf(data, data.length * 2);
                    this.buffer = data;
                }
                result = input.read(data, offset, data.length - offset);
            } while (result != -1);
        } finally {
            StationActions.r(input);
        }
    }
}
