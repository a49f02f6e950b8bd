// Stand-in for Compose's maybeCachedBoxMeasurePolicy under its shortened name.
package unnamed;

public final class io {
    private io() {
    }

    public static LayoutPolicy c(Object alignment, boolean propagateMinConstraints) {
        return PolicyFactory.measurePolicy((BoxAlignment) alignment, propagateMinConstraints);
    }
}
