// Stand-in for the container parsing that Media3's extractors share: a stream is in the format
// when the format's magic bytes stand at their offset, and the whole stream is read as one sample
// of the format's track type (1 audio, 2 video, 4 image).
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class FormatExtractor implements Extractor {
    private final byte[] magic;
    private final int magicOffset;
    private final int trackType;
    private SampleOutput track;
    private int sampleSize;

    protected FormatExtractor(String magic, int magicOffset, int trackType) {
        this.magic = magic == null ? null : magic.getBytes(StandardCharsets.ISO_8859_1);
        this.magicOffset = magicOffset;
        this.trackType = trackType;
    }

    @Override
    public boolean sniff(DefaultInput input) throws IOException {
        byte[] head = new byte[12];
        boolean complete = input.peekFully(head, 0, head.length);
        input.resetPeekPosition();
        return complete && matches(head);
    }

    /** Whether the first 12 bytes of a stream are this format's. */
    protected boolean matches(byte[] head) {
        return magic != null && Arrays.equals(head, magicOffset, magicOffset + magic.length, magic, 0, magic.length);
    }

    @Override
    public void init(ChunkOutput output) {
        track = output.track(trackType);
        sampleSize = 0;
    }

    @Override
    public int read(DefaultInput input, Object positionHolder) throws IOException {
        byte[] block = new byte[4096];
        int count = input.read(block, 0, block.length);
        if (count < 0) {
            // Everything written so far becomes the one sample.
            track.sampleMetadata(0, 1, sampleSize, 0, null);
            return -1;
        }
        track.sampleData(count, new SampleBuffer(block));
        sampleSize += count;
        return 0;
    }
}
