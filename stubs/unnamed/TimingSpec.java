// Stand-in for Compose animation-core's TweenSpec: a run of durationMillis, eased. The mask says
// which arguments were left to their defaults (2: no delay).
package unnamed;

public class TimingSpec implements FiniteAnimationSpec {
    /** Compose's Easing: maps the time fraction to the value fraction. */
    public interface Easing {
        float transform(float fraction);
    }

    public final int duration;
    public final Easing easing;

    public TimingSpec(int durationMillis, Easing easing, int defaultsMask) {
        this.duration = durationMillis;
        this.easing = easing;
    }

    public int durationMillis() {
        return duration;
    }

    public float ease(float fraction) {
        return easing.transform(fraction);
    }
}
