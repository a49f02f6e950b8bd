// Stand-in for Compose's Painter as painterResource makes it: the drawable resource to show.
package unnamed;

public final class ImagePainter implements gl2 {
    public final int resId;

    public ImagePainter(int resId) {
        this.resId = resId;
    }
}
