// Stand-in for the Material text field (q, a whole number from 0 to max) and button with a leading
// icon (k) of the sleep timer under a shortened name.
package unnamed;

public final class ou1 {
    private ou1() {
    }

    public static void q(int value, boolean editable, int max, String label, az0 onChange, PlayerTarget modifier,
            PlayerState composer, int changed) {
        LayoutNode node = ((UiComposer) composer).startLeaf(LayoutNode.FIELD);
        node.text = label;
        node.value = String.valueOf(value);
        node.enabled = editable;
        node.modifier = (UiModifier) modifier;
        // Only the digits count, an empty field is 0, and a number past max is taken as max.
        node.onValueChange = text -> {
            String digits = text.toString().replaceAll("[^0-9]", "");
            onChange.invoke(digits.isEmpty() ? 0 : (int) Math.min(max, Double.parseDouble(digits)));
        };
        ((UiComposer) composer).endNode();
    }

    public static void k(String label, Callback2 onClick, PlayerTarget modifier, boolean enabled, gl2 icon,
            Object border, Object colors, PlayerState composer, int changed, int defaults) {
        LayoutNode node = ((UiComposer) composer).startLeaf(LayoutNode.BUTTON);
        node.text = label;
        node.enabled = enabled;
        node.onClick = onClick::invoke;
        node.modifier = (UiModifier) modifier;
        node.imageRes = ((ImagePainter) icon).resId;
        ((UiComposer) composer).endNode();
    }
}
