// Stand-in for a shrunk holder of Compose helpers: G finds the line of a text offset, c0 is
// kotlinx's withContext called with its continuation.
package unnamed;

import android.text.Layout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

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

    /** withContext(context, block), suspending the caller given as completion. */
    public static Object c0(CoroutineContext context, Object block, Continuation completion) {
        return BuildersKt.withContext(context, (Function2) block, completion);
    }
}
