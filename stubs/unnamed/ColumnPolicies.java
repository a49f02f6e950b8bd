// Stand-in for Compose's columnMeasurePolicy: a column stacks its children vertically. The
// arrangement is a VerticalArrangement or an Arrangement.SpacedAligned.
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static LayoutPolicy columnPolicy(Object arrangement, HorizontalAlignment alignment, Composer composer,
            int changed) {
        return LayoutPolicy.COLUMN;
    }
}
