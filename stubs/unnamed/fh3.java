// Stand-in for Compose animation-core's FiniteAnimationSpec under its shrunk name: how long a run
// takes and how its fraction is eased.
package unnamed;

public interface fh3 {
    int durationMillis();

    float ease(float fraction);
}
