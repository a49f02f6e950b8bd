// Stand-in for Compose animation-core's TweenSpec under its shrunk name.
package unnamed;

public final class d44 extends TimingSpec {
    public d44(int durationMillis, Easing easing) {
        super(durationMillis, easing, 2);
    }
}
