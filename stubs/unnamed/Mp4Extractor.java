// Stand-in for Media3's Mp4Extractor: MP4 files (an "ftyp" box first).
package unnamed;

public class Mp4Extractor extends FormatExtractor {
    public Mp4Extractor() {
        super("ftyp", 4, 1);
    }
}
