// Stand-in for Compose UI's ComposeView: composes its content with a UiComposer and shows the
// node tree as plain Android views (vertical and horizontal LinearLayouts, TextView, Button,
// Switch, EditText, ImageView) with their listeners wired to the nodes' callbacks. It records the
// snapshot states each pass reads and composes again, on the main looper, when one of them
// changes.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Unlike Compose's ComposeView, which measures and draws its node tree itself, this stub is a
 * vertical LinearLayout that mirrors each node as a child Android view.
 */
public class ComposeHostView extends LinearLayout {
    public final UiComposer composer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Object> readStates = new HashSet<>();
    private Consumer<UiComposer> content;
    private ObserverHandle applyObserver;
    private ObserverHandle writeObserver;
    private boolean applyPending;
    private boolean composePending;

    public ComposeHostView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        composer = new UiComposer(context);
    }

    /** Shows content and composes it again whenever a state it read changes, until dispose. */
    public void setContent(Consumer<UiComposer> content) {
        this.content = content;
        if (applyObserver == null) {
            applyObserver = Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
                for (Object state : changed) {
                    if (readStates.contains(state)) {
                        scheduleCompose();
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            });
            // Writes outside a snapshot reach apply observers only through sendApplyNotifications.
            writeObserver = Snapshot.Companion.registerGlobalWriteObserver(state -> {
                if (!applyPending) {
                    applyPending = true;
                    handler.post(() -> {
                        applyPending = false;
                        Snapshot.Companion.sendApplyNotifications();
                    });
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        // This composes at once, even before the view is attached to a window. ComposeView's
        // setContent only creates the composition while the view is attached.
        compose();
    }

    private void scheduleCompose() {
        if (!composePending) {
            composePending = true;
            handler.post(() -> {
                composePending = false;
                if (content != null) {
                    // Any change to a state read during the last pass composes the whole content
                    // again. Compose itself recomposes only the scopes that read the changed
                    // state.
                    compose();
                }
            });
        }
    }

    /** Composes the content now and brings the views in line with the node tree. */
    public void compose() {
        readStates.clear();
        Snapshot.Companion.observe(state -> {
            readStates.add(state);
            return kotlin.Unit.INSTANCE;
        }, null, () -> {
            composer.compose(content);
            return kotlin.Unit.INSTANCE;
        });
        // States made during the pass are reported when next written, as once Compose applies a pass.
        Snapshot.Companion.notifyObjectsInitialized();
        syncChildren(this, composer.rootNode.children);
    }

    /** Stops composing: no more passes follow state changes. */
    public void dispose() {
        content = null;
        if (applyObserver != null) {
            applyObserver.dispose();
            writeObserver.dispose();
            applyObserver = null;
            writeObserver = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispose();
    }

    private void syncChildren(ViewGroup group, List<LayoutNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            View view = show(nodes.get(i));
            if (i >= group.getChildCount() || group.getChildAt(i) != view) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                group.addView(view, i);
            }
            layout(view, nodes.get(i), group);
        }
        while (group.getChildCount() > nodes.size()) {
            group.removeViewAt(group.getChildCount() - 1);
        }
    }

    private static Class<? extends View> viewClass(int kind) {
        switch (kind) {
            case LayoutNode.TEXT:
                return TextView.class;
            case LayoutNode.BUTTON:
                return Button.class;
            case LayoutNode.SWITCH:
                return Switch.class;
            case LayoutNode.FIELD:
                return EditText.class;
            case LayoutNode.IMAGE:
                return ImageView.class;
            default:
                return LinearLayout.class;
        }
    }

    /** The node's view, made on first use, with the node's values and listeners. */
    private View show(LayoutNode node) {
        Context context = getContext();
        if (node.view == null || node.view.getClass() != viewClass(node.kind)) {
            switch (node.kind) {
                case LayoutNode.TEXT:
                    node.view = new TextView(context);
                    break;
                case LayoutNode.BUTTON:
                    node.view = new Button(context);
                    break;
                case LayoutNode.SWITCH:
                    node.view = new Switch(context);
                    break;
                case LayoutNode.FIELD:
                    EditText field = new EditText(context);
                    field.addTextChangedListener(new FieldWatcher(field));
                    node.view = field;
                    break;
                case LayoutNode.IMAGE:
                    node.view = new ImageView(context);
                    break;
                default:
                    node.view = new LinearLayout(context);
                    break;
            }
        }
        View view = node.view;
        view.setTag(node);
        switch (node.kind) {
            case LayoutNode.TEXT:
            case LayoutNode.BUTTON:
                TextView text = (TextView) view;
                text.setText(node.kind == LayoutNode.TEXT ? node.text : node.collectText());
                if (node.textSizeSp > 0) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, node.textSizeSp);
                }
                text.setTypeface(null, node.bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
                break;
            case LayoutNode.SWITCH:
                Switch toggle = (Switch) view;
                toggle.setOnCheckedChangeListener(null);
                toggle.setText(node.collectText());
                toggle.setChecked(node.checked);
                toggle.setOnCheckedChangeListener((button, checked) -> {
                    if (node.onValueChange != null) {
                        node.onValueChange.accept(checked);
                    }
                });
                break;
            case LayoutNode.FIELD:
                EditText field = (EditText) view;
                field.setHint(node.text);
                String value = node.value == null ? "" : node.value;
                if (!value.contentEquals(field.getText())) {
                    field.setText(value);
                }
                break;
            case LayoutNode.IMAGE:
                ((ImageView) view).setImageResource(node.imageRes);
                view.setContentDescription(node.text);
                break;
            default:
                LinearLayout layout = (LinearLayout) view;
                layout.setOrientation(node.policy != null && node.policy.horizontal ? HORIZONTAL : VERTICAL);
                syncChildren(layout, node.children);
                // Plain layouts draw nothing of their own, so a selected one gets a tint.
                layout.setBackgroundColor(node.selected ? 0x2A3F51B5 : 0);
                break;
        }
        view.setSelected(node.selected);
        view.setEnabled(node.enabled);
        Runnable onClick = node.onClick;
        boolean clickEnabled = node.enabled;
        for (UiModifier.Clickable clickable : node.modifier.all(UiModifier.Clickable.class)) {
            onClick = clickable.onClick;
            clickEnabled = clickable.enabled;
        }
        if (onClick != null) {
            Runnable action = onClick;
            view.setOnClickListener(v -> action.run());
            view.setEnabled(clickEnabled);
        } else if (node.kind != LayoutNode.SWITCH) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        for (UiModifier.Draggable drag : node.modifier.all(UiModifier.Draggable.class)) {
            view.setOnTouchListener((v, event) -> {
                int[] origin = new int[2];
                getLocationOnScreen(origin);
                drag.onDrag.accept((event.getRawX() - origin[0]) / Math.max(1, getWidth()),
                        (event.getRawY() - origin[1]) / Math.max(1, getHeight()));
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    drag.onStop.run();
                }
                return true;
            });
        }
        int left = 0, top = 0, right = 0, bottom = 0;
        for (UiModifier.Padding padding : node.modifier.all(UiModifier.Padding.class)) {
            left += px(padding.start);
            top += px(padding.top);
            right += px(padding.end);
            bottom += px(padding.bottom);
        }
        view.setPadding(left, top, right, bottom);
        return view;
    }

    /**
     * Whether the node fills its parent's width: by a fill element, or, as a Compose layout that
     * wraps its content takes the width of a child filling the width, through such a child.
     */
    private static boolean fillsWidth(LayoutNode node) {
        for (UiModifier.Fill fill : node.modifier.all(UiModifier.Fill.class)) {
            if (fill.width) {
                return true;
            }
        }
        if (node.kind == LayoutNode.LAYOUT && node.modifier.all(UiModifier.Size.class).isEmpty()) {
            for (LayoutNode child : node.children) {
                if (fillsWidth(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Layout params from the node's size, fill and weight elements. */
    private void layout(View view, LayoutNode node, ViewGroup parent) {
        int width = fillsWidth(node) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float weight = 0;
        for (Object element : node.modifier.elements) {
            if (element instanceof UiModifier.Fill) {
                UiModifier.Fill fill = (UiModifier.Fill) element;
                width = fill.width ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                height = fill.height ? ViewGroup.LayoutParams.MATCH_PARENT : height;
            } else if (element instanceof UiModifier.Size) {
                UiModifier.Size size = (UiModifier.Size) element;
                width = Float.isNaN(size.width) ? width : px(size.width);
                height = Float.isNaN(size.height) ? height : px(size.height);
            } else if (element instanceof UiModifier.Weight) {
                weight = ((UiModifier.Weight) element).weight;
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        view.setLayoutParams(params);
    }

    private int px(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Hands text the user types to the field node's onValueChange. */
    private static final class FieldWatcher implements TextWatcher {
        private final EditText field;

        FieldWatcher(EditText field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            LayoutNode node = (LayoutNode) field.getTag();
            if (node != null && node.onValueChange != null && !s.toString().equals(node.value)) {
                node.onValueChange.accept(s.toString());
            }
        }
    }
}
