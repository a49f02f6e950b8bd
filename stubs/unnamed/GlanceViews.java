// Stand-in for Glance's Box, Row, Column, Text, Image and Button composables: each emits a
// WidgetNode into the composer's tree, a layout node running its content inside.
package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GlanceViews {
    private GlanceViews() {
    }

    /** Opens a node group for a node of the given kind; close it with composer.end(true). */
    static WidgetNode start(Composer composer, int kind, Object modifier) {
        UiComposer current = (UiComposer) composer;
        current.startReusableNode();
        if (current.inserting) {
            current.createNode(WidgetNode.FACTORY);
        } else {
            current.useNode();
        }
        WidgetNode node = (WidgetNode) current.currentNode();
        node.clear(kind);
        node.modifier = modifier instanceof UiModifier ? (UiModifier) modifier : UiModifier.NONE;
        return node;
    }

    /** A layout running content: with the scope for Row and Column content, without it for a Box's. */
    @SuppressWarnings("unchecked")
    static void layout(Composer composer, LayoutPolicy policy, Object modifier, Object content, Object scope) {
        WidgetNode node = start(composer, LayoutNode.LAYOUT, modifier);
        node.policy = policy;
        if (scope == null) {
            ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        } else {
            ((Function3<Object, Object, Object, Object>) content).invoke(scope, composer, 0);
        }
        composer.end(true);
    }

    /** Glance's Box: content stacked in one frame, placed by contentAlignment. */
    public static void box(Object modifier, Object contentAlignment, Object content, Composer composer, int changed) {
        layout(composer, LayoutPolicy.BOX, modifier, content, null);
    }

    /** Glance's Row: content placed side by side. */
    public static void row(Object modifier, Object content, Composer composer, int changed) {
        layout(composer, LayoutPolicy.ROW, modifier, content, LayoutPolicy.ROW);
    }

    /** Glance's Column: content stacked vertically; bit 1 of defaults leaves the modifier empty. */
    public static void column(Object modifier, int verticalAlignment, int horizontalAlignment, Object content,
            Composer composer, int changed, int defaults) {
        layout(composer, LayoutPolicy.COLUMN, (defaults & 1) != 0 ? null : modifier, content, LayoutPolicy.COLUMN);
    }

    public static void text(String text, float sizeSp, boolean bold, int maxLines, Object modifier, Composer composer) {
        WidgetNode node = start(composer, LayoutNode.TEXT, modifier);
        node.text = text;
        node.textSizeSp = sizeSp;
        node.bold = bold;
        node.maxLines = maxLines;
        composer.end(true);
    }

    /** An image from a resource (imageRes) or a bitmap, scaled to the modifier's size. */
    public static void image(int imageRes, Bitmap bitmap, String description, ColorProvider tint, Object modifier,
            Composer composer) {
        WidgetNode node = start(composer, LayoutNode.IMAGE, modifier);
        node.imageRes = imageRes;
        node.bitmap = bitmap;
        node.text = description;
        node.tint = tint;
        composer.end(true);
    }

    /** An icon button: the image tinted with tint, described by description, running onClick. */
    public static void button(Object image, String description, Object onClick, Object modifier, boolean selected,
            ColorProvider tint, Composer composer) {
        ImageProvider provider = (ImageProvider) image;
        WidgetNode node = start(composer, LayoutNode.IMAGE, modifier);
        node.imageRes = provider.resId;
        node.bitmap = provider.bitmap;
        node.text = description;
        node.tint = tint;
        node.action = onClick;
        node.selected = selected;
        composer.end(true);
    }

    /** Glance's icon button as the widget calls it: its background color and changed flags are not kept. */
    public static void iconButton(Object image, String description, Object onClick, Object modifier, boolean selected,
            Object backgroundColor, ColorProvider contentColor, Composer composer, int changed) {
        button(image, description, onClick, modifier, selected, contentColor, composer);
    }
}
