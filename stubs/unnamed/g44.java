// Stand-in for an obfuscated holder of shared helper functions; here Kotlin's intercepted().
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class g44 {
    public static Continuation X(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
