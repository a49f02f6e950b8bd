// Stand-in for Media3's subtitle input buffer: a decoder input buffer and its sample time, which
// orders queued buffers.
package unnamed;

public class QueuedNode extends DecoderInputBuffer {
    public long priority;

    public QueuedNode(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
