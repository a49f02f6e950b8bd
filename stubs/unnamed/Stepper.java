// Stand-in for Compose foundation's mouse-wheel scrolling logic: the wheel deltas still queued, a
// delta dispatched through the nested scroll scope, and the wait for the next delta. There is no
// clock: a wait ends at once with the next queued delta, or with none.
package unnamed;

import java.util.ArrayDeque;
import kotlin.jvm.internal.Ref;

public class Stepper {
    public final ArrayDeque<Float> incoming = new ArrayDeque<>();

    /** Deltas this small are not worth a scroll. */
    static boolean isLow(float delta) {
        return Math.abs(delta) < 0.5f;
    }

    /** Dispatches delta through the scope; returns what was consumed. */
    public float set(NestedScrollScope scope, float delta) {
        return scope.scrollBy(delta);
    }

    /**
     * Waits up to timeoutMs for the next wheel delta. A delta that arrives becomes the pending one
     * and the new target, and the animation state starts again from 0; the answer is whether that
     * target is worth a scroll. No delta, or a negative timeout, gives false.
     */
    public static Object waitAndCheck(Stepper stepper, Ref.ObjectRef pendingDelta, Ref.FloatRef target, Spec spec, Ref.ObjectRef animationState,
            long timeoutMs, Object continuation) {
        if (timeoutMs < 0 || stepper.incoming.isEmpty()) {
            return Boolean.FALSE;
        }
        float next = stepper.incoming.poll();
        pendingDelta.element = next;
        target.element = next;
        animationState.element = new AnimationState(0f);
        return !isLow(next);
    }
}
