// Stand-in for Compose animation-core's easings as Defaults names them: DEFAULT is LinearEasing.
package unnamed;

public final class Easings {
    private Easings() {
    }

    public static final TimingSpec.Easing DEFAULT = fl0.b;
}
