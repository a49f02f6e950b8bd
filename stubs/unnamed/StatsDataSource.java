// Stand-in for Media3's StatsDataSource as StreamToBytesTask uses it: TrackingDataSource's wrapper,
// which also counts in k the bytes read since k was last reset, and opens through g.
package unnamed;

import java.io.IOException;

public class StatsDataSource extends TrackingDataSource {
    public long k;

    public StatsDataSource(UpstreamSource upstream) {
        super(upstream);
    }

    public long g(DataSpec dataSpec) throws IOException {
        return open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count > 0) {
            k += count;
        }
        return count;
    }
}
