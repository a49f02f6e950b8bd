// Stand-in for Compose animation-core's easings under a shrunk holder: b is LinearEasing.
package unnamed;

public final class fl0 {
    private fl0() {
    }

    public static final TimingSpec.Easing b = fraction -> fraction;
}
