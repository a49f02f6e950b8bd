// Stand-in for Compose's IntRect as the anchor bounds a menu position strategy is given.
package unnamed;

public final class LayoutContext {
    public final int left, top, right, bottom;

    public LayoutContext(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
