// Stand-in for WorkManager's Logger, and for Media3's Log.w: one shared logger that writes to
// android.util.Log.
package unnamed;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    // Android log tags are at most 23 characters long.
    public static String tagFor(String name) {
        return name.length() <= 23 ? name : name.substring(0, 23);
    }

    public static Logger get() {
        return INSTANCE;
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public void error(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.e(tag, message, throwables[0]);
        } else {
            Log.e(tag, message);
        }
    }
}
