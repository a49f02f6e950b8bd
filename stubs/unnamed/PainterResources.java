// Stand-in for Compose's painterResource.
package unnamed;

public final class PainterResources {
    private PainterResources() {
    }

    public static ImagePainter load(int resId, Composer composer, int changed) {
        // Only wraps the id; no resource is loaded.
        return new ImagePainter(resId);
    }
}
