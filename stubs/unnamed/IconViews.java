// Stand-in for Material's Icon: an image node showing the painter's drawable.
package unnamed;

public final class IconViews {
    private IconViews() {
    }

    public static void iconImage(ImagePainter painter, String contentDescription, UiModifier modifier, long tint,
            UiComposer composer, int changed, int defaults) {
        LayoutNode node = composer.startLeaf(LayoutNode.IMAGE);
        node.imageRes = painter.resId;
        node.text = contentDescription;
        node.modifier = modifier;
        composer.endNode();
    }
}
