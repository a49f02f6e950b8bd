// Stand-in for Compose animation-core's AnimationState of a float: valueState holds the value,
// running whether a run is going on (cancelling a run clears it). copy is AnimationState's copy
// with a new value; animateTo is its animateTo: with no frame clock it runs the spec's frames (one
// per 16 ms) at once, calling the block on each until the run ends or the block cancels it.
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class AnimationState {
    public final MutableState valueState;
    public boolean running;

    public AnimationState(float value) {
        this.valueState = new SnapshotValue(value);
    }

    /** A copy of an animation state at a new value; velocity and the defaults mask are not kept. */
    public static AnimationState copy(AnimationState state, float value, float velocity, int defaultsMask) {
        return new AnimationState(value);
    }

    public static Object animateTo(AnimationState state, float target, TimingSpec spec, boolean sequential,
            FrameLambda block, Object continuation) {
        float start = ((Number) state.valueState.getValue()).floatValue();
        int duration = spec.durationMillis();
        state.running = true;
        for (int time = Math.min(16, duration); state.running; time = Math.min(time + 16, duration)) {
            float fraction = duration == 0 ? 1f : spec.ease(time / (float) duration);
            state.valueState.setValue(start + (target - start) * fraction);
            block.invoke(state);
            if (time == duration) {
                state.running = false;
            }
        }
        return Unit.INSTANCE;
    }
}
