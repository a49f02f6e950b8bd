// Stand-in for Compose foundation's lazy item placement animation under its shrunk name: p animates
// the placement offset, c runs when the item's layer changes, h says whether a placement animation
// is in progress and g whether the item is moving away.
package unnamed;

import androidx.compose.runtime.MutableState;

public class nj1 {
    public final TaskHelper p = new TaskHelper();
    public Callback2 c;
    public final MutableState h = new SnapshotValue(false);
    public boolean g;
}
