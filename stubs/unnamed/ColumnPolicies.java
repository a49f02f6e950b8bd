// Stand-in for Compose's columnMeasurePolicy: a column stacks its children vertically.
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static LayoutPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment,
            UiComposer composer, int changed) {
        return LayoutPolicy.COLUMN;
    }
}
