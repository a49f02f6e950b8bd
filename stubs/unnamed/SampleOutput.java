// Stand-in for Media3's TrackOutput: takes a track's sample bytes, then each sample's time and
// size (the last size bytes given, ending offset bytes before the newest).
package unnamed;

public interface SampleOutput {
    void sampleData(int length, SampleBuffer data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
