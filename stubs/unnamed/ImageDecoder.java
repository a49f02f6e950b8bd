// Stand-in for Media3's WebP and AVIF image extractors: the image format set in format.
package unnamed;

public class ImageDecoder extends FormatExtractor {
    public ReaderSource reader;
    public MimeFormat format;

    public ImageDecoder(byte variant) {
        super(null, 0, 4);
    }

    @Override
    protected boolean matches(byte[] head) {
        return format != null && format.matches(head);
    }
}
