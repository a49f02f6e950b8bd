// Stand-in for Media3's BaseMediaChunkOutput: the sample queues a chunk writes to, one per track
// type.
package unnamed;

public class ChunkOutput {
    public final int[] trackTypes;
    public final SampleQueue[] sampleQueues;

    public ChunkOutput(int[] trackTypes, SampleQueue[] sampleQueues) {
        this.trackTypes = trackTypes;
        this.sampleQueues = sampleQueues;
    }

    public SampleOutput track(int trackType) {
        for (int i = 0; i < trackTypes.length; i++) {
            if (trackTypes[i] == trackType) {
                return sampleQueues[i];
            }
        }
        // Samples of a track type with no queue are taken and dropped.
        return new SampleQueue();
    }
}
