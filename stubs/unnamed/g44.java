// Stand-in for an obfuscated holder of shared helper functions; here Kotlin's intercepted() and the
// search query's copy at another offset (m0).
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
}
