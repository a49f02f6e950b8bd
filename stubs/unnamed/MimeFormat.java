// Stand-in for Media3's SingleSampleExtractor settings: an image format's file signature (its
// first signatureLength bytes, big-endian; -1 when the format has none) and MIME type.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class MimeFormat {
    public final int fileSignature;
    public final int signatureLength;
    public final String mimeType;

    public MimeFormat(int fileSignature, int signatureLength, String mimeType) {
        this.fileSignature = fileSignature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
    }

    /** Whether the first 12 bytes of a stream are in this format. */
    public boolean matches(byte[] head) {
        if (signatureLength > 0) {
            int signature = 0;
            for (int i = 0; i < signatureLength; i++) {
                signature = signature << 8 | head[i] & 0xFF;
            }
            return signature == fileSignature;
        }
        // Formats without a signature of their own are told by their container's brand.
        String brand = new String(head, StandardCharsets.ISO_8859_1);
        switch (mimeType) {
            case "image/webp": return brand.startsWith("RIFF") && brand.endsWith("WEBP");
            case "image/heif": return brand.startsWith("ftypheic", 4);
            case "image/avif": return brand.startsWith("ftypavif", 4);
            default: return false;
        }
    }
}
