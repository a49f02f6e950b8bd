// Stand-in for an obfuscated holder of shared helper functions; here Kotlin's intercepted(),
// AnimationState's copy with a new value (H) and a lazy list's scroll to an item (r).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class g44 {
    public static Continuation X(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** A copy of an animation state at a new value; velocity and the defaults mask are not kept. */
    public static ne H(ne state, float value, float velocity, int defaultsMask) {
        return new ne(value);
    }

    /** A lazy list's animated scroll to an item; with no layout engine, the list moves to it at once. */
    public static Object r(fl1 scope, int index, int teleportCount, float density) {
        scope.c.firstVisibleItemIndex = index;
        return kotlin.Unit.INSTANCE;
    }
}
