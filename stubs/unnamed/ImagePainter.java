// Stand-in for Compose's Painter as painterResource makes it: the drawable resource to show.
package unnamed;

public final class ImagePainter {
    public final int resId;

    public ImagePainter(int resId) {
        this.resId = resId;
    }
}
