// Stand-in for Media3's SessionError: an error a session sends to a controller.
package unnamed;

import android.os.Bundle;

public final class LoadError {
    public final String message;
    public final int code;
    public final Bundle extras;

    public LoadError(String message, int code, Bundle extras) {
        this.message = message;
        this.code = code;
        this.extras = extras;
    }
}
