// Stand-in for Compose's default animation spec holder under its shortened name.
package unnamed;

public final class n83 {
    /** An animation that ends at once: no duration, no easing. */
    public static final fh3 d = new TimingSpec(0, fraction -> fraction, 0);

    private n83() {
    }
}
