// Stand-in for Compose's CompositionLocalMap: the composition locals a node is composed with.
// The composer keeps one map, holding the Context that ComposeHostView composes in.
package unnamed;

import android.content.Context;

public class LocalMap implements ComposeSlots {
    public final Context context;
    /** The values provided for composition locals, by local. */
    public final java.util.HashMap<Object, Object> values = new java.util.HashMap<>();

    public LocalMap(Context context) {
        this.context = context;
    }
}
