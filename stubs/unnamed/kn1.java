// Stand-in for a shrunk holder of Compose helpers. n is a float AnimationState's animateTo: with no
// frame clock it runs the spec's frames (one per 16 ms) at once, calling the block on each until
// the run ends or the block cancels it.
package unnamed;

public final class kn1 {
    private kn1() {
    }

    public static Object n(ne state, float target, TimingSpec spec, boolean sequential, FrameLambda block,
            Object continuation) {
        float start = ((Number) state.k.getValue()).floatValue();
        int duration = spec.durationMillis();
        state.running = true;
        for (int time = Math.min(16, duration); state.running; time = Math.min(time + 16, duration)) {
            float fraction = duration == 0 ? 1f : spec.ease(time / (float) duration);
            state.k.setValue(start + (target - start) * fraction);
            block.invoke(state);
            if (time == duration) {
                state.running = false;
            }
        }
        return UnitValue.INSTANCE;
    }
}
