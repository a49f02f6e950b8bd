// Stand-in for Compose UI's MeasurePolicy of Box, Column and Row: says only whether a layout node
// stacks its children vertically or places them side by side, which is all ComposeHostView needs.
package unnamed;

public class LayoutPolicy implements ColumnPolicy, EnvironmentState {
    public static final LayoutPolicy BOX = new LayoutPolicy(false);
    public static final LayoutPolicy COLUMN = new LayoutPolicy(false);
    public static final LayoutPolicy ROW = new LayoutPolicy(true);

    public final boolean horizontal;

    public LayoutPolicy(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
