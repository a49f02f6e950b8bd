// Stand-in for the Compose layouts and Material components that the app's own composables call
// by their plain names: Column, Row, FlowRow, Spacer, Text, Button, Switch and TextField, each one
// node.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

public final class MaterialViews {
    private MaterialViews() {
    }

    /** Opens a Column node; close it with end. */
    public static void column(UiComposer composer, Object modifier) {
        layout(composer, LayoutPolicy.COLUMN, modifier);
    }

    /** Opens a Row node; close it with end. */
    public static void row(UiComposer composer, Object modifier) {
        layout(composer, LayoutPolicy.ROW, modifier);
    }

    /** FlowRow: a row node whose content runs in the row scope. Wrapping onto more lines is not modelled. */
    public static void flowRow(Object modifier, Arrangement.SpacedAligned horizontal,
            Arrangement.SpacedAligned vertical, Object alignment, int maxItemsInRow, int maxLines,
            ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        row((UiComposer) composer, modifier);
        content.invoke(RowScopeInstance.INSTANCE, composer, changed);
        end((UiComposer) composer);
    }

    static void layout(UiComposer composer, LayoutPolicy policy, Object modifier) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactory.LAYOUT);
        } else {
            composer.useNode();
        }
        composer.apply(NodeSetter.MEASURE_POLICY, policy);
        composer.apply(NodeSetter.MODIFIER, modifier == null ? UiModifier.NONE : modifier);
    }

    public static void end(UiComposer composer) {
        composer.end(true);
    }

    /** Spacer: a node with no content, laid out and drawn by its modifier (Canvas draws through one). */
    public static void spacer(UiModifier modifier, UiComposer composer, int changed) {
        LayoutNode node = composer.startLeaf(LayoutNode.LAYOUT);
        node.modifier = modifier;
        composer.endNode();
    }

    public static void text(UiComposer composer, CharSequence text, Object modifier) {
        LayoutNode node = composer.startLeaf(LayoutNode.TEXT);
        node.text = text;
        node.modifier = modifier == null ? UiModifier.NONE : (UiModifier) modifier;
        composer.endNode();
    }

    public static void button(UiComposer composer, CharSequence label, boolean enabled, Runnable onClick) {
        LayoutNode node = composer.startLeaf(LayoutNode.BUTTON);
        node.text = label;
        node.enabled = enabled;
        node.onClick = onClick;
        composer.endNode();
    }

    public static void toggle(UiComposer composer, CharSequence label, boolean checked, Consumer<Object> onChange) {
        LayoutNode node = composer.startLeaf(LayoutNode.SWITCH);
        node.text = label;
        node.checked = checked;
        node.onValueChange = onChange;
        composer.endNode();
    }

    public static void field(UiComposer composer, CharSequence label, String value, Consumer<Object> onChange) {
        LayoutNode node = composer.startLeaf(LayoutNode.FIELD);
        node.text = label;
        node.value = value;
        node.onValueChange = onChange;
        composer.endNode();
    }

    /** DropdownMenuItem: a button whose label is what text composes, padded by contentPadding. */
    public static void dropdownMenuItem(ComposableFunction text, Function0 onClick, Object modifier, Object leadingIcon,
            Object trailingIcon, boolean enabled, Object colors, PaddingValues contentPadding, Composer composer,
            int changed, int defaults) {
        UiComposer current = (UiComposer) composer;
        LayoutNode node = current.startLeaf(LayoutNode.BUTTON);
        node.onClick = onClick::invoke;
        // Bit 32 of defaults: enabled was not given, which leaves the item enabled.
        node.enabled = (defaults & 32) != 0 || enabled;
        node.modifier = LayoutFactory.padding(modifier, contentPadding);
        text.invoke(current, 6);
        current.endNode();
    }

    /** TextField for a whole number from 0 to max. */
    public static void numberField(int value, boolean editable, int max, String label, Function1 onChange,
            UiModifier modifier, Composer composer, int changed) {
        LayoutNode node = ((UiComposer) composer).startLeaf(LayoutNode.FIELD);
        node.text = label;
        node.value = String.valueOf(value);
        node.enabled = editable;
        node.modifier = modifier;
        // Only the digits count, an empty field is 0, and a number past max is taken as max.
        node.onValueChange = text -> {
            String digits = text.toString().replaceAll("[^0-9]", "");
            onChange.invoke(digits.isEmpty() ? 0 : (int) Math.min(max, Double.parseDouble(digits)));
        };
        ((UiComposer) composer).endNode();
    }

    /** Button with a leading icon. */
    public static void iconButton(String label, Function0 onClick, UiModifier modifier, boolean enabled,
            ImagePainter icon, Object border, Object colors, Composer composer, int changed, int defaults) {
        LayoutNode node = ((UiComposer) composer).startLeaf(LayoutNode.BUTTON);
        node.text = label;
        node.enabled = enabled;
        node.onClick = onClick::invoke;
        node.modifier = modifier;
        node.imageRes = icon.resId;
        ((UiComposer) composer).endNode();
    }
}
