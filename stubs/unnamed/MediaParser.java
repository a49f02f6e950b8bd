// Stand-in for Media3's AviExtractor, which these fields belong to: AVI files ("AVI " in the RIFF header).
package unnamed;

public class MediaParser extends FormatExtractor {
    public ExtractorSettings extractorSettings;
    public boolean appendEnabled;
    public ReaderSource scratch;
    public ChunkHeader chunkHeader;
    public ExtractorCallback callback;
    public TrackReader[] tracks;
    public long firstPosition;
    public long pendingPosition;
    public int currentTrack;
    public long durationUs;

    public MediaParser() {
        super("AVI ", 8, 2);
    }
}
