// Stand-in for a shrunk Kotlin helper holder: n is Intrinsics.areEqual; c is Glance's Box and u
// DataStore's dataStoreFile.
package unnamed;

public final class jd1 {
    public static boolean n(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    /** Glance's Box: content stacked in one frame, placed by contentAlignment. */
    public static void c(Object modifier, Object contentAlignment, Object content, Composer composer, int changed) {
        GlanceViews.layout(composer, LayoutPolicy.BOX, modifier, content, null);
    }

    /** The file a DataStore of this name keeps its data in (DataStore's dataStoreFile). */
    public static java.io.File u(android.content.Context context, String fileName) {
        return new java.io.File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }
}
