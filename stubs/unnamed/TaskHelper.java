// Stand-in for Compose's Animatable and its animateTo: with no animation engine, the value moves
// to the target at once.
package unnamed;

import kotlin.coroutines.Continuation;

public final class TaskHelper {
    public Object value;

    public static Object execute(TaskHelper animatable, Object target, fh3 spec, Object block,
            Continuation<?> continuation, int defaults) {
        animatable.value = target;
        return kotlin.Unit.INSTANCE;
    }
}
