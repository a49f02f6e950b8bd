// Stand-in for Compose's TextLayout, the text layout a cursor position is read from: the platform
// Layout f, line ends (f), the primary (j) and secondary (k) horizontal position of an offset, and
// the line that holds an offset (getLineForOffset).
package unnamed;

import android.text.Layout;

public class TextLayout {
    public final Layout f;

    public TextLayout(Layout layout) {
        this.f = layout;
    }

    /**
     * The line that holds offset. An upstream offset at the start of a line belongs to the line
     * before it, where the cursor sits after that line's last character.
     */
    public static int getLineForOffset(Layout layout, int offset, boolean upstream) {
        int line = layout.getLineForOffset(offset);
        if (upstream && line > 0 && offset == layout.getLineStart(line)) {
            return line - 1;
        }
        return line;
    }

    /** The end offset of a line. */
    public int f(int lineIndex) {
        return f.getLineEnd(lineIndex);
    }

    /** The x of the offset's primary cursor; upstream picks the end of the line before a line break. */
    public float j(int offset, boolean upstream) {
        int line = getLineForOffset(f, offset, upstream);
        return line != f.getLineForOffset(offset) ? f.getLineRight(line) : f.getPrimaryHorizontal(offset);
    }

    /** The x of the offset's secondary cursor; upstream picks the end of the line before a line break. */
    public float k(int offset, boolean upstream) {
        int line = getLineForOffset(f, offset, upstream);
        return line != f.getLineForOffset(offset) ? f.getLineRight(line) : f.getSecondaryHorizontal(offset);
    }
}
