// Stand-in for Media3's DecoderInputBuffer: a sample buffer and its flags (4 is end of stream).
package unnamed;

public class DecoderInputBuffer {
    public int flags;

    public DecoderInputBuffer(int bufferReplacementMode) {
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
