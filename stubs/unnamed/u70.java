// Stand-in for Media3's DataSpec under the short name StreamToBytesTask uses: a whole resource.
package unnamed;

import android.net.Uri;

public class u70 extends DataSpec {
    public u70(Uri uri) {
        super(uri, 0, -1);
    }
}
