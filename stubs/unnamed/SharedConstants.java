// Stand-in for Compose's Arrangement object, for the member DrawerScreen reads,
// and for kotlinx.coroutines' CoroutineScope(context) as CacheLoader calls it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SharedConstants {
    public static final VerticalArrangement topArrangement = VerticalArrangement.TOP;

    private SharedConstants() {
    }

    public static TaskScope scopeOf(CoroutineContext context) {
        return new TaskScope(new TaskContext(context));
    }
}
