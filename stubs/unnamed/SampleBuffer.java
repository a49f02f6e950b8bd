// Stand-in for Media3's ParsableByteArray: bytes and a read position.
package unnamed;

public class SampleBuffer {
    public final byte[] data;
    public int position;

    public SampleBuffer() {
        this(new byte[0]);
    }

    public SampleBuffer(byte[] data) {
        this.data = data;
    }
}
