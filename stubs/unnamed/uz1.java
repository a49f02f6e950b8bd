// Stand-in for a shrunk holder of helpers: c0 is kotlinx's withContext called with its
// continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class uz1 {
    private uz1() {}

    /** withContext(context, block), suspending the caller given as completion. */
    public static Object c0(CoroutineContext context, Object block, Continuation completion) {
        return BuildersKt.withContext(context, (Function2) block, completion);
    }
}
