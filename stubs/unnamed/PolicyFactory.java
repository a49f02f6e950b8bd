// Stand-in for Compose's maybeCachedBoxMeasurePolicy: a box stacks its children.
package unnamed;

public final class PolicyFactory {
    private PolicyFactory() {
    }

    public static LayoutPolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return LayoutPolicy.BOX;
    }
}
