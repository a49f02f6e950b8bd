// Stand-in for Compose's rowMeasurePolicy: a row places its children side by side.
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static LayoutPolicy rowPolicy(Arrangement.SpacedAligned arrangement, Bias alignment, Composer composer,
            int changed) {
        return LayoutPolicy.ROW;
    }
}
