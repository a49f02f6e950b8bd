// Stand-in for the grid state of Media3's HEIF extractor, with the fields the factory sets.
package unnamed;

public final class HeifGrid {
    public ReaderSource reader;
    public long size;
    public int count;
}
