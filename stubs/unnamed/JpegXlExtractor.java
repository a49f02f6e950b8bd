// Stand-in for Media3's JpegXlExtractor: JPEG XL images (0xFF0A).
package unnamed;

public class JpegXlExtractor extends FormatExtractor {
    public JpegXlExtractor() {
        super("\u00ff\n", 0, 4);
    }
}
