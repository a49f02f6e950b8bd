// Stand-in for Media3's PngExtractor: PNG images (0x89 "PNG").
package unnamed;

public class PngExtractor extends FormatExtractor {
    public PngExtractor() {
        super("\u0089PNG", 0, 4);
    }
}
