// Stand-in for Compose animation-core's easings: LinearEasing, and DEFAULT, the easing Defaults
// names, which is LinearEasing.
package unnamed;

public final class Easings {
    private Easings() {
    }

    public static final TimingSpec.Easing LinearEasing = fraction -> fraction;

    public static final TimingSpec.Easing DEFAULT = LinearEasing;
}
