// Stand-in for Compose's WindowInsetsHolder under its shortened name: l is the system bars'
// insets. The host view sits inside the activity's content frame, below the system bars, so they
// are zero here.
package unnamed;

public final class gm1 {
    private static final gm1 CURRENT = new gm1(new SubtypeState(0.0F, 0.0F, 0.0F, 0.0F));

    public final SubtypeState l;

    private gm1(SubtypeState insets) {
        this.l = insets;
    }

    public static gm1 m(Composer composer) {
        return CURRENT;
    }
}
