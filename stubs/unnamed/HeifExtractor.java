// Stand-in for Media3's HEIF image extractor: HEIF images (brand "heic"), with the fields the factory sets.
package unnamed;

public class HeifExtractor extends FormatExtractor {
    public MimeFormat format;
    public HeifGrid gridConfig;

    public HeifExtractor(int flags) {
        super("ftypheic", 4, 4);
    }

    public HeifExtractor() {
        this(0);
    }
}
