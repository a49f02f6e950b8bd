// Stand-in for Media3's ParsableByteArray as an extractor's scratch buffer.
package unnamed;

public final class ReaderSource {
    public final byte[] data;

    public ReaderSource(int size) {
        this.data = new byte[size];
    }
}
