// Stand-in for Media3's BundledChunkExtractor: gives the chunk's output to the extractor that
// reads the chunk, and keeps the times the load was started with.
package unnamed;

public class ChunkExtractor {
    // Where an extractor would put a position to seek to; the stand-in extractors never seek.
    public static final long[] POSITION_HOLDER = new long[1];
    public final Extractor reader;
    public long startTimeUs;
    public long endTimeUs;

    public ChunkExtractor(Extractor reader) {
        this.reader = reader;
    }

    public void init(ChunkOutput output, long startTimeUs, long endTimeUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        reader.init(output);
    }
}
