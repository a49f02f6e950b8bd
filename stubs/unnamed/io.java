// Stand-in for Compose's maybeCachedBoxMeasurePolicy under its shortened name, and for a content-less
// box laid out and drawn by its modifier (Spacer/Canvas) as CompositeTag calls it.
package unnamed;

public final class io {
    private io() {
    }

    public static LayoutPolicy c(Object alignment, boolean propagateMinConstraints) {
        return PolicyFactory.measurePolicy((BoxAlignment) alignment, propagateMinConstraints);
    }

    public static void render(UiModifier modifier, UiComposer composer, int changed) {
        LayoutNode node = composer.startLeaf(LayoutNode.LAYOUT);
        node.modifier = modifier;
        composer.endNode();
    }
}
