package unnamed;

/**
 * Helpers under a shrunk holder name: a modifier node's top node (f0), and Glance's icon button
 * (c), placed-widget check (K) and background launch (u).
 */
public final class z8 {
    private z8() {
    }

    /** The node a modifier node sits on: its top node, which holds the layout direction. */
    public static UiNode f0(UiNode node) {
        return node.root;
    }

    /** The widget's icon button (Glance's, drawn by the Glance stand-in). */
    public static void c(Object image, String description, Object onClick, Object modifier, boolean selected,
            Object backgroundColor, ColorProvider contentColor, Composer composer, int changed) {
        GlanceViews.button(image, description, onClick, modifier, selected, contentColor, composer);
    }

    /** Whether a Glance id stands for no placed widget. */
    public static boolean K(AppWidgetId glanceId) {
        return GlanceSessions.isFakeId(glanceId);
    }

    /** Starts a widget task in the background. */
    public static void u(Object task) {
        GlanceSessions.launch(task);
    }
}
