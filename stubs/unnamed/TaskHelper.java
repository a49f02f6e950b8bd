// Stand-in for Compose's Animatable and its animateTo: with no animation engine, the value moves
// to the target at once. d is whether a run is going on and d() the value; e is snapTo. A run
// records its spec and calls the frame block, unless the defaults mask drops it, once at the
// target.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TaskHelper {
    public Object value;
    public final MutableState d = new SnapshotValue(false);
    public FiniteAnimationSpec spec;

    public Object d() {
        return value;
    }

    public Object e(Object target, Continuation<Object> continuation) {
        value = target;
        return kotlin.Unit.INSTANCE;
    }

    public static Object execute(TaskHelper animatable, Object target, FiniteAnimationSpec spec, Object block,
            Continuation<?> continuation, int defaults) {
        animatable.spec = spec;
        animatable.d.setValue(true);
        animatable.value = target;
        if ((defaults & 8) == 0 && block != null) {
            ((Function1) block).invoke(animatable);
        }
        animatable.d.setValue(false);
        return kotlin.Unit.INSTANCE;
    }
}
