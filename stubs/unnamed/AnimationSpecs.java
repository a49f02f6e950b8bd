// Stand-in for Compose animation-core's animation specs as the callers take them: tween makes a
// TweenSpec (a TimingSpec), snap ends a run at once, and defaultSpec, the default spec that
// PlaybackShutdownTask animates a TaskHelper with, ends a run at once as well.
package unnamed;

public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    public static final FiniteAnimationSpec snap = new TimingSpec(0, Easings.LinearEasing, 2);

    /** An animation that ends at once: no duration, no easing. */
    public static final FiniteAnimationSpec defaultSpec = new TimingSpec(0, fraction -> fraction, 0);

    public static TimingSpec tween(int durationMillis, int delayMillis, TimingSpec.Easing easing, int defaultsMask) {
        return new TimingSpec(durationMillis, easing, 2);
    }
}
