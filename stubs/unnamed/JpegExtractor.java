// Stand-in for Media3's JpegExtractor: JPEG images (0xFFD8).
package unnamed;

public class JpegExtractor extends FormatExtractor {
    public JpegExtractor() {
        super("\u00ff\u00d8", 0, 4);
    }
}
