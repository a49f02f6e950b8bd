// Stand-in for Media3's Mp3Extractor: finds MPEG audio frames by their headers and writes each
// frame as one audio sample, timed by the frames before it.
package unnamed;

import java.io.IOException;

public class Mp3Extractor implements Extractor {
    private final Mp3FrameHeader header = new Mp3FrameHeader();
    private final byte[] scratch = new byte[4];
    private SampleOutput track;
    private long timeUs;

    @Override
    public boolean sniff(DefaultInput input) throws IOException {
        boolean frame = peekHeader(input);
        input.resetPeekPosition();
        return frame;
    }

    @Override
    public void init(ChunkOutput output) {
        track = output.track(1);
        timeUs = 0;
    }

    @Override
    public int read(DefaultInput input, Object positionHolder) throws IOException {
        boolean frame = peekHeader(input);
        input.resetPeekPosition();
        if (!frame) {
            // Steps one byte on to look for the next frame, unless the input has ended.
            return input.read(scratch, 0, 1) < 0 ? -1 : 0;
        }
        byte[] data = new byte[header.frameSize];
        if (!input.readFully(data, 0, data.length)) {
            return -1;
        }
        track.sampleData(data.length, new SampleBuffer(data));
        track.sampleMetadata(timeUs, 1, data.length, 0, null);
        timeUs += header.samplesPerFrame * 1_000_000L / header.sampleRate;
        return 0;
    }

    private boolean peekHeader(DefaultInput input) throws IOException {
        if (!input.peekFully(scratch, 0, 4)) {
            return false;
        }
        int word = (scratch[0] & 0xFF) << 24 | (scratch[1] & 0xFF) << 16 | (scratch[2] & 0xFF) << 8 | scratch[3] & 0xFF;
        return header.parseHeader(word);
    }
}
