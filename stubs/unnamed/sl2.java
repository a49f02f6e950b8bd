// Stand-in for a shrunk holder of Compose helpers: P is animation-core's tween.
package unnamed;

public final class sl2 {
    private sl2() {
    }

    public static d44 P(int durationMillis, int delayMillis, TimingSpec.Easing easing, int defaultsMask) {
        return new d44(durationMillis, easing);
    }
}
