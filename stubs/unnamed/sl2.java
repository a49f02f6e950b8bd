// Stand-in for a shrunk holder of Compose helpers: P is animation-core's tween; f and k are
// Glance's Row and ImageProvider.
package unnamed;

public final class sl2 {
    private sl2() {
    }

    public static d44 P(int durationMillis, int delayMillis, TimingSpec.Easing easing, int defaultsMask) {
        return new d44(durationMillis, easing);
    }

    /** Glance's Row: content placed side by side. */
    public static void f(Object modifier, Object content, Composer composer, int changed) {
        GlanceViews.layout(composer, LayoutPolicy.ROW, modifier, content, LayoutPolicy.ROW);
    }

    /** Glance's ImageProvider of a drawable resource. */
    public static ImageProvider k(int resId) {
        return new ImageProvider(resId, null);
    }
}
