// Stand-in for a shrunk helper holder: c is Glance's Box.
package unnamed;

public final class jd1 {
    /** Glance's Box: content stacked in one frame, placed by contentAlignment. */
    public static void c(Object modifier, Object contentAlignment, Object content, PlayerState composer, int changed) {
        GlanceViews.layout(composer, LayoutPolicy.BOX, modifier, content, null);
    }
}
