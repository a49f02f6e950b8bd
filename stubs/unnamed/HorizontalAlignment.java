// Stand-in for Compose's Alignment.Horizontal: where a column puts each child across its width.
package unnamed;

public final class HorizontalAlignment {
    public static final HorizontalAlignment START = new HorizontalAlignment();
    /** Alignment.CenterHorizontally. */
    public static final HorizontalAlignment CENTER = new HorizontalAlignment();

    private HorizontalAlignment() {
    }
}
