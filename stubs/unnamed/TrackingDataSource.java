// Stand-in for Media3's StatsDataSource as a chunk uses it: forwards to the source it wraps.
package unnamed;

import java.io.IOException;

public class TrackingDataSource {
    public final UpstreamSource upstream;

    public TrackingDataSource(UpstreamSource upstream) {
        this.upstream = upstream;
    }

    public long open(DataSpec dataSpec) throws IOException {
        return upstream.open(dataSpec);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return upstream.read(buffer, offset, length);
    }

    public void close() throws IOException {
        upstream.close();
    }
}
