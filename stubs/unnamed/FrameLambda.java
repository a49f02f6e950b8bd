// Stand-in for a class of merged per-frame blocks. Variant 6 is a frame of the wheel
// animation: the change since the last value (first) is dispatched through the Stepper (second)
// in the scope (third); the run is cancelled when part of it was not consumed, or when fourth
// says new input arrived.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class FrameLambda implements ObjectFunction {
    public final byte variant;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public FrameLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object frame) {
        // Variant 13 only paces its caller by frames.
        if (variant == 13) {
            return Unit.INSTANCE;
        }
        AnimationState state = (AnimationState) frame;
        Ref.FloatRef last = (Ref.FloatRef) first;
        float delta = ((Number) state.valueState.getValue()).floatValue() - last.element;
        if (!Stepper.isLow(delta)) {
            float consumed = ((Stepper) second).set((NestedScrollScope) third, delta);
            if (!Stepper.isLow(delta - consumed)) {
                state.running = false;
                return Unit.INSTANCE;
            }
            last.element += delta;
        }
        if ((Boolean) ((ObjectFunction) fourth).invoke(last.element)) {
            state.running = false;
        }
        return Unit.INSTANCE;
    }
}
