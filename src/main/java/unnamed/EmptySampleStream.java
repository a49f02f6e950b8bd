/*
 * A sample stream that is always ready, never throws and skips nothing; every read sets the buffer
 * flags to 4 and returns -4.
 */
package unnamed;

public final class EmptySampleStream implements SampleStream {
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(DecoderInputBuffer buffer, FormatHolder formatHolder, int i) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public final int skipData(long j) {
        return 0;
    }
}
