// Stand-in for Media3's single-image extractors: the image format set in format.
package unnamed;

public class ImageExtractor extends FormatExtractor {
    public MimeFormat format;

    public ImageExtractor() {
        super(null, 0, 4);
    }

    public ImageExtractor(byte variant) {
        this();
    }

    @Override
    protected boolean matches(byte[] head) {
        return format != null && format.matches(head);
    }
}
