// Stand-in for Media3's Log.w as the session's library code reports a failed request.
package unnamed;

import android.util.Log;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report(String message) {
        Log.w("MediaLibrarySession", message);
    }
}
