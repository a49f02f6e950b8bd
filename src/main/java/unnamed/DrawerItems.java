package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The drawer's rows: a page item (icon and label in a clickable row, marked when its page is the
 * current one) and the thin divider between groups of items.
 */
public final class DrawerItems {
    private DrawerItems() {
    }

    public static void divider(int changed, UiComposer composer) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(UiKeys.modifierSetter, composer,
                Paddings.padSymmetric(Sizes.fillWidth, 0.0F, 8.0F, 0).then(new UiModifier.Size(Float.NaN, 1.0F)));
        composer.end(true);
    }

    /** A null modifier (defaults bit 8) means the row has no modifier of its own. */
    public static void item(String label, int iconRes, boolean selected, UiModifier modifier, Function0 onClick,
            UiComposer composer, int changed, int defaults) {
        UiModifier rowModifier = ModifierOps.clickable(Paddings.padSymmetric(Sizes.fillWidth, 18.0F, 12.0F, 0),
                null, null, true, null, onClick, 0);
        if (modifier != null) {
            rowModifier = rowModifier.then(modifier);
        }
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(UiKeys.measurePolicySetter, composer, LayoutPolicy.ROW);
        NodeUpdates.set(UiKeys.modifierSetter, composer, rowModifier);
        composer.currentNode().selected = selected;
        IconViews.iconImage(PainterResources.load(iconRes, composer, 0), null,
                Sizes.size(EmptyModifier.INSTANCE, 24.0F), Colors.iconTint, composer, 0, 0);
        TextViews.text(label, Paddings.padSides(EmptyModifier.INSTANCE, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L,
                selected ? FontWeightValue.heading : null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        composer.end(true);
    }
}
