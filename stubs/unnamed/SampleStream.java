// Stand-in for Media3's SampleStream, from which a renderer reads a track's samples.
package unnamed;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    /** Fills the buffer or the format holder: -4 when a buffer was read. */
    int readData(DecoderInputBuffer buffer, FormatHolder formatHolder, int flags);

    int skipData(long positionUs);
}
