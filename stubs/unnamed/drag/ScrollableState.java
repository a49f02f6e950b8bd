// Stand-in for the drag target's state that TransformingFunction reads: its layout, whose size is
// a packed IntSize (width in the high 32 bits, height in the low 32).
package unnamed.drag;

public final class ScrollableState {
    public final Layout layout = new Layout();

    public static final class Layout {
        public long size;
    }
}
