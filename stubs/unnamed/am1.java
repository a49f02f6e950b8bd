// Stand-in for an obfuscated holder of shared helper functions; here kotlinx.coroutines'
// withTimeoutOrNull: the block is cancelled once the time is up, and the result is then null; and
// Glance's size and fillMaxSize modifiers.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

public final class am1 {
    public static Object J(long timeMillis, Function2 block, Continuation completion) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, block, completion);
    }

    /** GlanceModifier.size: a square of the given dp. */
    public static UiModifier H(UiModifier modifier, float size) {
        return modifier.then(new UiModifier.Size(size, size));
    }

    /** GlanceModifier.fillMaxSize. */
    public static UiModifier w(UiModifier modifier) {
        return modifier.then(new UiModifier.Fill(true, true));
    }
}
