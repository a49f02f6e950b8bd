// Stand-in for Media3's MediaLibraryService.LibraryParams: the options a browser sends with a
// request, handed back with its result.
package unnamed;

import android.os.Bundle;

public final class LibraryParams {
    public final Bundle extras;

    public LibraryParams(Bundle extras) {
        this.extras = extras;
    }
}
