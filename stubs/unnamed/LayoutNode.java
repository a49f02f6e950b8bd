// Stand-in for Compose UI's LayoutNode: one node of the tree the composer builds. A layout node
// holds its children; the material stand-ins emit leaf nodes (text, button, switch, text field,
// image) with the values and callbacks ComposeHostView shows and wires to Android views.
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LayoutNode {
    public static final int LAYOUT = 0;
    public static final int TEXT = 1;
    public static final int BUTTON = 2;
    public static final int SWITCH = 3;
    public static final int FIELD = 4;
    public static final int IMAGE = 5;

    public int kind = LAYOUT;
    public LayoutPolicy policy = LayoutPolicy.BOX;
    public LocalMap locals;
    public int keyHash;
    public UiModifier modifier = UiModifier.NONE;
    public final ArrayList<LayoutNode> children = new ArrayList<>();

    /** The text of a text node, the label of a button, switch or field. */
    public CharSequence text;
    /** The value shown by a text field. */
    public String value;
    public float textSizeSp;
    public boolean bold;
    public boolean checked;
    public boolean selected;
    public boolean enabled = true;
    public int imageRes;
    public Runnable onClick;
    /** Receives the new checked state of a switch or the new text of a field. */
    public Consumer<Object> onValueChange;

    /** The view ComposeHostView shows this node with. */
    View view;

    /** Clears the leaf values before a pass sets them again, so none is left from another kind. */
    void reset(int kind) {
        this.kind = kind;
        modifier = UiModifier.NONE;
        text = null;
        value = null;
        textSizeSp = 0;
        bold = false;
        checked = false;
        selected = false;
        enabled = true;
        imageRes = 0;
        onClick = null;
        onValueChange = null;
    }

    /** The texts of this node and its descendants, joined with spaces. */
    public String collectText() {
        StringBuilder out = new StringBuilder();
        collectText(out);
        return out.toString();
    }

    private void collectText(StringBuilder out) {
        if (text != null && text.length() > 0) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(text);
        }
        for (LayoutNode child : children) {
            child.collectText(out);
        }
    }
}
