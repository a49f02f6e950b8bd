// Stand-in for Glance's layout file name (t) under a shortened holder name.
package unnamed;

public final class cl1 {
    private cl1() {
    }

    /** The name of the DataStore that keeps an app widget's layout configuration (Glance). */
    public static String t(int appWidgetId) {
        return "appWidgetLayout-" + appWidgetId;
    }
}
