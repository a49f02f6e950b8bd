// Stand-in for Media3's FlacExtractor: FLAC streams ("fLaC"), with the fields the factory sets.
package unnamed;

public class FlacExtractor extends FormatExtractor {
    public int flags;
    public byte[] buffer;
    public long position;
    public SeekMapStore seekMap;
    public SeekMapStore binarySearch;

    public FlacExtractor() {
        super("fLaC", 0, 1);
    }
}
