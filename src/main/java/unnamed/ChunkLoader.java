/*
 * Loads one media chunk from an upstream source through an extractor and can resume from a saved
 * byte offset. On the first call to load it sets the sample offset on every sample queue and
 * starts the extractor with shifted start and end times; later calls skip that setup. Reading
 * stops on cancellation or on a non-zero read result, and cancelLoad may be called from another
 * thread while load runs.
 */
package unnamed;

import java.io.IOException;

public final class ChunkLoader extends ChunkBase {
   public long loadPositionUs;
   /**
    * Volatile so that a cancelLoad call from another thread is seen by the read loop in load.
    */
   public volatile boolean cancelled;
   public boolean loadingFinished;
   public int startIndex;
   public long offsetUs;
   public ChunkExtractor extractor;

   @Override
   public final boolean isLoadingFinished() {
      return this.loadingFinished;
   }

   @Override
   public final void cancelLoad() {
      this.cancelled = true;
   }

   @Override
   public final long getBufferedPositionUs() {
      return (long) this.startIndex + this.chunkIndex;
   }

   @Override
   public final void load() throws IOException {
      ChunkOutput output = this.output;
      // Setup runs only while no bytes have been consumed yet.
      if (this.loadPositionUs == 0L) {
         long offset = this.offsetUs;
         for (SampleQueue sampleQueue : (SampleQueue[]) output.sampleQueues) {
            if (sampleQueue.sampleOffsetUs != offset) {
               sampleQueue.sampleOffsetUs = offset;
               sampleQueue.offsetChanged = true;
            }
         }

         ChunkExtractor extractor = this.extractor;
         long startTimeUs = this.startTimeUs;
         // The sentinel time is kept as is; any other time is moved back by offsetUs, e.g. start
         // 5,000,000 with offset 1,000,000 gives 4,000,000.
         long clippedStartTimeUs = startTimeUs == -9223372036854775807L ? -9223372036854775807L : startTimeUs - this.offsetUs;
         long endTimeUs = this.endTimeUs;
         long clippedEndTimeUs = endTimeUs != -9223372036854775807L ? endTimeUs - this.offsetUs : -9223372036854775807L;
         extractor.init(output, clippedStartTimeUs, clippedEndTimeUs);
      }

      try {
         DataSpec loadDataSpec = this.dataSpec.subrange(this.loadPositionUs);
         TrackingDataSource source = this.dataSource;
         DefaultInput input = new DefaultInput(source, loadDataSpec.position, source.open(loadDataSpec));

         try {
            while (!this.cancelled) {
               int result = this.extractor.reader.read(input, ChunkExtractor.POSITION_HOLDER);
               // A result of 1 fails checkState; 0 means keep reading and any other value ends the
               // loop.
               Checks.checkState(result != 1);
               if (result != 0) {
                  break;
               }
            }

            TrackFormat trackFormat = this.trackFormat;
            String mimeType = trackFormat.sampleMimeType;
            int tileRows = trackFormat.tileRows;
            int tileColumns = trackFormat.tileColumns;
            // Tiled images get one empty sample per extra tile, spread over the chunk duration.
            if (MimeTypeUtil.isImage(mimeType) && (tileRows > 1 || tileColumns > 1) && tileRows != -1 && tileColumns != -1) {
               SampleOutput thumbnailTrack = output.track(4);
               int tileCount = tileRows * tileColumns;
               // For a 2 by 3 grid over a 6,000,000 us chunk, tileCount is 6 and each tile gets
               // 1,000,000 us, so samples are written at 1,000,000 through 5,000,000.
               long durationPerTileUs = (this.chunkEndTimeUs - this.chunkStartTimeUs) / tileCount;

               for (int tileIndex = 1; tileIndex < tileCount; ++tileIndex) {
                  thumbnailTrack.sampleData(0, new SampleBuffer());
                  thumbnailTrack.sampleMetadata(tileIndex * durationPerTileUs, 0, 0, 0, null);
               }
            }
         } finally {
            // Stores bytes consumed relative to the chunk's data spec, even on failure, so the
            // next load opens a subrange starting there.
            this.loadPositionUs = input.position - this.dataSpec.position;
         }
      } finally {
         // Closes the source whether reading succeeded, failed or was cancelled.
         StationActions.closeQuietly(this.dataSource);
      }

      this.loadingFinished = !this.cancelled;
   }

   public ChunkLoader(UpstreamSource dataSource, DataSpec dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long clippedStartTimeUs, long clippedEndTimeUs, long startSecs, long endSecs, long chunkIndex) {
      super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, clippedStartTimeUs, clippedEndTimeUs, startSecs, endSecs, chunkIndex);
   }
}
