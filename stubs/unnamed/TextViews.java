// Stand-in for Material's Text: a text node with the text, its modifier, size and weight. Colour,
// spacing, alignment, overflow and line limits have no plain-view counterpart here.
package unnamed;

public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, FontWeightValue fontWeight,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        UiComposer current = (UiComposer) composer;
        LayoutNode node = current.startLeaf(LayoutNode.TEXT);
        node.text = text;
        node.modifier = modifier == null ? UiModifier.NONE : modifier;
        node.textSizeSp = TextSizes.spValue(fontSize);
        node.bold = fontWeight != null && fontWeight.weight >= 600;
        current.endNode();
    }
}
