// Stand-in for Compose foundation's lazy item placement animation under its shrunk name: p animates
// the placement offset, c runs when the item's layer changes, h says whether a placement animation
// is in progress and g whether the item is moving away.
package unnamed;

public class nj1 {
    public final TaskHelper p = new TaskHelper();
    public Callback2 c;
    public final v72 h = new SnapshotValue(false);
    public boolean g;
}
