// Stand-in for Compose animation-core's FiniteAnimationSpec: how long a run takes and how its
// fraction is eased.
package unnamed;

public interface FiniteAnimationSpec {
    int durationMillis();

    float ease(float fraction);
}
