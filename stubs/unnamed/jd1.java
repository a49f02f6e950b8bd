// Stand-in for a shrunk Kotlin helper holder: n is Intrinsics.areEqual and u DataStore's
// dataStoreFile.
package unnamed;

public final class jd1 {
    public static boolean n(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    /** The file a DataStore of this name keeps its data in (DataStore's dataStoreFile). */
    public static java.io.File u(android.content.Context context, String fileName) {
        return new java.io.File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }
}
