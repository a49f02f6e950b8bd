// Stand-in for Compose foundation's LazyLayoutItemAnimation, an item's placement animation: p
// animates the placement offset, c runs when the item's layer changes, h says whether a placement
// animation is in progress and g whether the item is moving away.
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public class LazyLayoutItemAnimation {
    public final TaskHelper p = new TaskHelper();
    public Function0 c;
    public final MutableState h = new SnapshotValue(false);
    public boolean g;
}
