// Stand-in for an obfuscated holder of shared helper functions; here kotlinx.coroutines'
// withTimeoutOrNull: the block is cancelled once the time is up, and the result is then null;
// and Compose's painterResource (D).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

public final class am1 {
    public static Object J(long timeMillis, Function2 block, Continuation completion) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, block, completion);
    }

    public static gl2 D(int resId, PlayerState composer, int changed) {
        return PainterResources.load(resId, (UiComposer) composer, changed);
    }
}
