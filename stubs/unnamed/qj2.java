// Stand-in for the keys of composition locals that modifier nodes read through uz1.A: a is the
// overscroll factory, rippleConfiguration the ripple configuration.
package unnamed;

public final class qj2 {
    private qj2() {
    }

    public static final Object a = "LocalOverscrollFactory";
    public static final Object rippleConfiguration = "LocalRippleConfiguration";
}
