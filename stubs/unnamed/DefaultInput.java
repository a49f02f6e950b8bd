// Stand-in for Media3's DefaultExtractorInput: reads from a data source, keeping in position the
// stream offset of the next unread byte. Peeked bytes are kept until they are read.
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class DefaultInput {
    public long position;
    private final TrackingDataSource source;
    private byte[] peekBuffer = new byte[16];
    private int peekLength;
    private int peekPosition;

    public DefaultInput(TrackingDataSource source, long position, long length) {
        this.source = source;
        this.position = position;
    }

    /** Returns the number of bytes read, or -1 at the end of the input. */
    public int read(byte[] target, int offset, int length) throws IOException {
        int count;
        if (peekLength > 0) {
            count = Math.min(length, peekLength);
            System.arraycopy(peekBuffer, 0, target, offset, count);
            System.arraycopy(peekBuffer, count, peekBuffer, 0, peekLength - count);
            peekLength -= count;
            peekPosition = Math.max(0, peekPosition - count);
        } else {
            count = source.read(target, offset, length);
            if (count < 0) {
                return -1;
            }
        }
        position += count;
        return count;
    }

    /** Returns false when the input ends first. */
    public boolean readFully(byte[] target, int offset, int length) throws IOException {
        while (length > 0) {
            int count = read(target, offset, length);
            if (count < 0) {
                return false;
            }
            offset += count;
            length -= count;
        }
        return true;
    }

    /** Copies the next bytes after those already peeked without reading them; false at the end. */
    public boolean peekFully(byte[] target, int offset, int length) throws IOException {
        int end = peekPosition + length;
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        }
        while (peekLength < end) {
            int count = source.read(peekBuffer, peekLength, end - peekLength);
            if (count < 0) {
                return false;
            }
            peekLength += count;
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, length);
        peekPosition = end;
        return true;
    }

    public void resetPeekPosition() {
        peekPosition = 0;
    }
}
