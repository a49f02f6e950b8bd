// Stand-in for Glance's translation of a composition into RemoteViews: each WidgetNode becomes one
// of a few plain layouts (box, row, column, text, image), with its modifiers and leaf values set
// through RemoteViews, and its click actions as PendingIntents.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Map;

import omnibeat.app.R;

public final class RemoteViewsTranslator {
    private static final int ID = R.id.glance_view;

    private final Context context;
    /** The names of the layouts the views were built from, each once, in the order first used. */
    public final ArrayList<String> layouts = new ArrayList<>();

    public RemoteViewsTranslator(Context context) {
        this.context = context;
    }

    /** The views of the composition under root: its one top node, or a box holding its nodes. */
    public RemoteViews translate(LayoutNode root) {
        if (root.children.size() == 1) {
            return translateNode(root.children.get(0));
        }
        RemoteViews views = views(R.layout.glance_box, "box");
        views.removeAllViews(ID);
        for (LayoutNode child : root.children) {
            views.addView(ID, translateNode(child));
        }
        return views;
    }

    private RemoteViews views(int layout, String name) {
        if (!layouts.contains(name)) {
            layouts.add(name);
        }
        return new RemoteViews(context.getPackageName(), layout);
    }

    private RemoteViews translateNode(LayoutNode node) {
        RemoteViews views;
        if (node.kind == LayoutNode.TEXT) {
            views = views(R.layout.glance_text, "text");
            CharSequence text = node.text == null ? "" : node.text;
            if (node.bold) {
                SpannableString bold = new SpannableString(text);
                bold.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
                text = bold;
            }
            views.setTextViewText(ID, text);
            if (node.textSizeSp > 0) {
                views.setTextViewTextSize(ID, TypedValue.COMPLEX_UNIT_SP, node.textSizeSp);
            }
        } else if (node.kind == LayoutNode.IMAGE) {
            views = views(R.layout.glance_image, "image");
        } else if (node.policy == LayoutPolicy.ROW) {
            views = views(R.layout.glance_row, "row");
        } else if (node.policy == LayoutPolicy.COLUMN) {
            views = views(R.layout.glance_column, "column");
        } else {
            views = views(R.layout.glance_box, "box");
        }
        if (node instanceof WidgetNode) {
            WidgetNode widgetNode = (WidgetNode) node;
            if (node.kind == LayoutNode.TEXT && widgetNode.maxLines > 0) {
                views.setInt(ID, "setMaxLines", widgetNode.maxLines);
            }
            if (node.kind == LayoutNode.IMAGE) {
                if (widgetNode.bitmap != null) {
                    views.setImageViewBitmap(ID, widgetNode.bitmap);
                } else {
                    views.setImageViewResource(ID, node.imageRes);
                }
                views.setContentDescription(ID, node.text);
                if (widgetNode.tint != null) {
                    views.setColorStateList(ID, "setImageTintList", ColorStateList.valueOf(color(widgetNode.tint)));
                }
            }
            if (widgetNode.action != null) {
                views.setOnClickPendingIntent(ID, pendingIntent(widgetNode.action));
            }
        }
        applyModifier(views, node.modifier);
        if (node.kind == LayoutNode.LAYOUT) {
            views.removeAllViews(ID);
            for (LayoutNode child : node.children) {
                views.addView(ID, translateNode(child));
            }
        }
        return views;
    }

    private void applyModifier(RemoteViews views, UiModifier modifier) {
        // Sizes, fill and corner radii are applied only from Android 12, where these RemoteViews
        // setters exist, and are dropped on older versions; Glance still sizes views there by
        // picking pre-built layouts.
        boolean sized = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        for (Object element : modifier.elements) {
            if (element instanceof UiModifier.Size && sized) {
                UiModifier.Size size = (UiModifier.Size) element;
                if (!Float.isNaN(size.width)) {
                    views.setViewLayoutWidth(ID, size.width, TypedValue.COMPLEX_UNIT_DIP);
                }
                if (!Float.isNaN(size.height)) {
                    views.setViewLayoutHeight(ID, size.height, TypedValue.COMPLEX_UNIT_DIP);
                }
            } else if (element instanceof UiModifier.Fill && sized) {
                UiModifier.Fill fill = (UiModifier.Fill) element;
                if (fill.width) {
                    views.setViewLayoutWidth(ID, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                }
                if (fill.height) {
                    views.setViewLayoutHeight(ID, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                }
            } else if (element instanceof PaddingModifier) {
                PaddingModifier padding = (PaddingModifier) element;
                views.setViewPadding(ID, px(padding.left.dp + padding.start.dp), px(padding.top.dp),
                        px(padding.right.dp + padding.end.dp), px(padding.bottom.dp));
            } else if (element instanceof BackgroundModifier) {
                views.setInt(ID, "setBackgroundColor", color(((BackgroundModifier) element).color));
            } else if (element instanceof CornerRadiusModifier && sized) {
                views.setViewOutlinePreferredRadius(ID, ((CornerRadiusModifier) element).radius.dp, TypedValue.COMPLEX_UNIT_DIP);
            } else if (element == AppWidgetBackgroundModifier.INSTANCE) {
                views.setBoolean(ID, "setClipToOutline", true);
            } else if (element instanceof ActionModifier) {
                views.setOnClickPendingIntent(ID, pendingIntent(((ActionModifier) element).action));
            }
        }
    }

    private int px(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private int color(ColorProvider provider) {
        return ColorUtil.toArgb(provider.getColor(context));
    }

    private PendingIntent pendingIntent(Object action) {
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        if (action instanceof IntentHolder) {
            return PendingIntent.getForegroundService(context, 0, ((IntentHolder) action).intent, flags);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        }
        for (Map.Entry<String, Object> parameter : ((StartActivityAction) action).parameters.entrySet()) {
            // Every parameter becomes a String extra through String.valueOf, so a number is read
            // back as text; Glance puts the values into the intent with their own types.
            launch.putExtra(parameter.getKey(), String.valueOf(parameter.getValue()));
        }
        return PendingIntent.getActivity(context, 0, launch, flags);
    }
}
