// Stand-in for an obfuscated holder of shared helper functions; here Kotlin's intercepted(), the
// search query's copy at another offset (m0) and a lazy list's scroll to an item (r).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class g44 {
    public static Continuation X(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static StationQuery m0(StationQuery query, int offset) {
        return query.atOffset(offset);
    }

    /** A lazy list's animated scroll to an item; with no layout engine, the list moves to it at once. */
    public static Object r(fl1 scope, int index, int teleportCount, float density) {
        scope.c.firstVisibleItemIndex = index;
        return kotlin.Unit.INSTANCE;
    }
}
