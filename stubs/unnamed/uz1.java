// Stand-in for a shrunk holder of Compose helpers: G finds the line of a text offset, A reads a
// composition local for a modifier node.
package unnamed;

import android.text.Layout;

public final class uz1 {
    private uz1() {}

    /**
     * The line that holds offset. An upstream offset at the start of a line belongs to the line
     * before it, where the cursor sits after that line's last character.
     */
    public static int G(Layout layout, int offset, boolean upstream) {
        int line = layout.getLineForOffset(offset);
        if (upstream && line > 0 && offset == layout.getLineStart(line)) {
            return line - 1;
        }
        return line;
    }

    /** The value of a composition local where the node sits: what its top node was given, or null. */
    public static Object A(h42 node, Object key) {
        return node.j.locals.get(key);
    }
}
