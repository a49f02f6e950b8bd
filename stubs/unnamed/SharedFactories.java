// Stand-in for Compose's MutableInteractionSource() factory, for the member DrawerScreen calls, and
// for CoroutineContext.plus as CacheLoader calls it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SharedFactories {
    private SharedFactories() {
    }

    public static Object newInteractionSource() {
        return new Interactions();
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
