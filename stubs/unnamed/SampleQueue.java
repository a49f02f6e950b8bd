// Stand-in for Media3's SampleQueue: keeps the bytes and sample times written to it, each time
// shifted by sampleOffsetUs.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SampleQueue implements SampleOutput {
    public long sampleOffsetUs;
    public boolean offsetChanged;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final List<Long> timesUs = new ArrayList<>();

    @Override
    public void sampleData(int length, SampleBuffer buffer) {
        data.write(buffer.data, buffer.position, length);
        buffer.position += length;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        timesUs.add(timeUs + sampleOffsetUs);
    }
}
