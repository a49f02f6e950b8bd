// Stand-in for Media3's MimeTypes checks.
package unnamed;

public final class MimeTypeUtil {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
