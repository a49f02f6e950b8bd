/*
 * Tests ComposeHostView, which runs a composition function through a UiComposer and shows its leaf
 * nodes as Android views. The first test writes snapshot state from a click. After the main looper
 * runs the recomposition, it checks that the text is updated while the same button view is kept.
 * The second test checks that remembered slots stay with their groups when a replace group
 * switches branch and when keyed groups change order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {
    @Test
    public void clickWritesStateAndComposesAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        // With structural equality, writing a value equal to the current one does not count as a
        // change.
        MutableState<Integer> count = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        host.setContent(composer -> {
            LayoutNode text = composer.startLeaf(LayoutNode.TEXT);
            text.text = "Count " + count.getValue();
            composer.endNode();
            // Remembered across passes: the same instance comes back from the slot.
            Object clicks = composer.rememberedValue();
            if (clicks == EmptyMarker.EMPTY) {
                clicks = new int[1];
                composer.updateRememberedValue(clicks);
            }
            int[] counter = (int[]) clicks;
            LayoutNode button = composer.startLeaf(LayoutNode.BUTTON);
            button.text = "Add";
            // The counter lives in the remembered array, so it survives each recomposition. Each
            // click raises it and writes the new value into count, which makes the content compose
            // again.
            button.onClick = () -> count.setValue(++counter[0]);
            composer.endNode();
        });
        TextView text = (TextView) host.getChildAt(0);
        Button button = (Button) host.getChildAt(1);
        assertEquals("Count 0", text.getText().toString());
        button.performClick();
        button.performClick();
        // Recomposition runs on the main looper, so the text changes only after the looper is
        // idled; after two clicks it reads Count 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Count 2", text.getText().toString());
        // The view at index 1 is the same Button, reused rather than rebuilt.
        assertEquals(button, host.getChildAt(1));
    }

    @Test
    public void slotsFollowTheirGroupsWhenBranchesAndOrderChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        MutableState<Boolean> extra = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<List<String>> rows = SnapshotStateKt.mutableStateOf(Arrays.asList("a", "b"),
                SnapshotStateKt.structuralEqualityPolicy());
        Map<String, Object> remembered = new HashMap<>();
        host.setContent(composer -> {
            // A branch in its own group, as DrawerScreen's Translation item, before a remembered slot.
            composer.startReplaceGroup(extra.getValue() ? 1 : 2);
            if (extra.getValue()) {
                composer.changed("extra");
            }
            composer.endReplaceGroup();
            remembered.put("after", remember(composer));
            for (String row : rows.getValue()) {
                // Each row's group is keyed by the row itself, so its remembered object follows
                // the row when the list is reordered from a, b to b, c, a.
                composer.startGroup(3, row);
                remembered.put(row, remember(composer));
                composer.end(false);
            }
        });
        Map<String, Object> first = new HashMap<>(remembered);
        extra.setValue(true);
        rows.setValue(Arrays.asList("b", "c", "a"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.get("after"), remembered.get("after"));
        assertEquals(first.get("a"), remembered.get("a"));
        assertEquals(first.get("b"), remembered.get("b"));
        // c is new in the second pass, so it gets a fresh object that did not exist in the first
        // pass.
        assertEquals(false, first.containsValue(remembered.get("c")));
    }

    private static Object remember(UiComposer composer) {
        Object value = composer.rememberedValue();
        if (value == EmptyMarker.EMPTY) {
            value = new Object();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
