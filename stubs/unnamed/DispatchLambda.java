// Stand-in for a class of merged lambdas. Variant 3 asks, for the wheel animation, whether
// to stop for new input: deltas queued on the Stepper (first) are added to the pending delta
// (second) and the target (third), and fifth says whether the new target is still far from the
// last value; the answer is whether any delta was queued. fourth is the scrolling context.
package unnamed;

import kotlin.jvm.internal.Ref;

public final class DispatchLambda implements ObjectFunction {
    public final byte variant;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public DispatchLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object lastValue) {
        Stepper stepper = (Stepper) first;
        if (stepper.incoming.isEmpty()) {
            return Boolean.FALSE;
        }
        float queued = 0f;
        while (!stepper.incoming.isEmpty()) {
            queued += stepper.incoming.poll();
        }
        Ref.ObjectRef pending = (Ref.ObjectRef) second;
        pending.element = (pending.element == null ? 0f : ((Number) pending.element).floatValue()) + queued;
        Ref.FloatRef target = (Ref.FloatRef) third;
        target.element += queued;
        ((Ref.BooleanRef) fifth).element = !Stepper.isLow(target.element - ((Number) lastValue).floatValue());
        return Boolean.TRUE;
    }
}
