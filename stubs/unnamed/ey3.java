// Stand-in for the text layout a cursor position is read from: the platform Layout f, line ends,
// and the primary and secondary horizontal position of an offset.
package unnamed;

import android.text.Layout;

public class ey3 {
    public final Layout f;

    public ey3(Layout layout) {
        this.f = layout;
    }

    /** The end offset of a line. */
    public int f(int lineIndex) {
        return f.getLineEnd(lineIndex);
    }

    /** The x of the offset's primary cursor; upstream picks the end of the line before a line break. */
    public float j(int offset, boolean upstream) {
        int line = uz1.G(f, offset, upstream);
        return line != f.getLineForOffset(offset) ? f.getLineRight(line) : f.getPrimaryHorizontal(offset);
    }

    /** The x of the offset's secondary cursor; upstream picks the end of the line before a line break. */
    public float k(int offset, boolean upstream) {
        int line = uz1.G(f, offset, upstream);
        return line != f.getLineForOffset(offset) ? f.getLineRight(line) : f.getSecondaryHorizontal(offset);
    }
}
