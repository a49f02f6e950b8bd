// Stand-in for Media3's Ac3Extractor: AC-3 streams (sync word 0x0B77).
package unnamed;

public class Ac3Extractor extends FormatExtractor {
    public Ac3Extractor() {
        super("\u000bw", 0, 1);
    }
}
