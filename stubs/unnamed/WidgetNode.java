// Stand-in for Glance's emittable tree: a LayoutNode with what a widget view shows beyond the Compose
// stand-in's leaves (a bitmap, a tint, a click action). GlanceViews emits them and
// RemoteViewsTranslator turns them into RemoteViews.
package unnamed;

import android.graphics.Bitmap;

public final class WidgetNode extends LayoutNode {
    static final NodeFactory FACTORY = new NodeFactory() {
        @Override
        public LayoutNode newNode() {
            return new WidgetNode();
        }
    };

    /** The image of an image or button node: a drawable resource (imageRes) or this bitmap. */
    public Bitmap bitmap;
    public ColorProvider tint;
    /** What a click on this node does: an IntentHolder, or an app-opening StartActivityAction. */
    public Object action;
    public int maxLines;

    void clear(int kind) {
        reset(kind);
        bitmap = null;
        tint = null;
        action = null;
        maxLines = 0;
    }
}
