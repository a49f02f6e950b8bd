// Stand-in for Glance's ColorProvider: a colour that may depend on the context it is read in.
package unnamed;

import android.content.Context;

public interface ColorProvider {
    long getColor(Context context);
}
