// Stand-in for Compose's CompositionLocalMap: the composition locals a node is composed with.
// The composer keeps one map, holding the Context that ComposeHostView composes in.
package unnamed;

import android.content.Context;

public class LocalMap implements ComposeSlots, ln2 {
    public final Context context;

    public LocalMap(Context context) {
        this.context = context;
    }
}
