// Stand-in for Compose's Alignment: where a box puts its children.
package unnamed;

public final class BoxAlignment {
    public static final BoxAlignment TOP_START = new BoxAlignment();

    private BoxAlignment() {
    }
}
