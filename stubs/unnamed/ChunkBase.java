// Stand-in for Media3's chunk base classes (Chunk, MediaChunk, BaseMediaChunk): what a chunk
// loads from, its format and times, and the output the player hands it before loading.
package unnamed;

import java.io.IOException;

public abstract class ChunkBase implements LoadedChunk {
    public final DataSpec dataSpec;
    public final TrackingDataSource dataSource;
    public final TrackFormat trackFormat;
    // The clipped times bound the samples to load; the chunk times span the whole chunk.
    public final long startTimeUs;
    public final long endTimeUs;
    public final long chunkStartTimeUs;
    public final long chunkEndTimeUs;
    public final long chunkIndex;
    public ChunkOutput output;

    public ChunkBase(UpstreamSource dataSource, DataSpec dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long clippedStartTimeUs, long clippedEndTimeUs, long chunkStartTimeUs, long chunkEndTimeUs, long chunkIndex) {
        this.dataSource = new TrackingDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.trackFormat = trackFormat;
        this.startTimeUs = clippedStartTimeUs;
        this.endTimeUs = clippedEndTimeUs;
        this.chunkStartTimeUs = chunkStartTimeUs;
        this.chunkEndTimeUs = chunkEndTimeUs;
        this.chunkIndex = chunkIndex;
    }

    public abstract boolean isLoadingFinished();

    public abstract void cancelLoad();

    public abstract long getBufferedPositionUs();

    public abstract void load() throws IOException;
}
