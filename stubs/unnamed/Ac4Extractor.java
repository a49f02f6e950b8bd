// Stand-in for Media3's Ac4Extractor: AC-4 streams (sync word 0xAC40).
package unnamed;

public class Ac4Extractor extends FormatExtractor {
    public Ac4Extractor(int flags) {
        super("\u00ac@", 0, 1);
    }
}
