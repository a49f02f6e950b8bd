/*
 * Robolectric tests that drive the app's timer dialog, back handling, dropdown, error reporting
 * and drag mapping, either in a real view tree or by calling the action objects directly. A
 * ComposeHostView placed in a set-up Activity renders the composed content. `view` finds shown
 * fields and buttons by text or hint, and `idle` advances the main looper's clock and then
 * recomposes, so state changes and timer ticks appear in the views. The timer test carries the
 * intents the dialog starts into a PlaybackService by hand, so the dialog reads back the service's
 * sleepTimerSeconds state. The other tests fill the fields of action objects and check the states
 * those objects write.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import omnibeat.app.playback.PlaybackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimerAndOverlaysTest {
    /**
     * Field initialisers run once per test instance, and JUnit makes a new instance for each test,
     * so each test gets a new activity and host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ComposeHostView host = new ComposeHostView(activity);

    /**
     * Java cannot use Kotlin's default argument, so the structural equality policy is passed
     * explicitly. Setting a value equal to the current one then does not count as a change.
     */
    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The shown view whose text (or hint) is the given one. */
    private static TextView view(View root, String text) {
        // An EditText is also matched by its hint, so an empty input field can be found by its
        // label.
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || root instanceof EditText && text.contentEquals(((EditText) root).getHint()))) {
            return (TextView) root;
        }
        // The search is depth-first in child order, so the first match wins. A view that is not a
        // ViewGroup fails the loop condition at once and is not searched further.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = view(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Callers dereference the result directly, so a view that cannot be found fails the test
        // with a NullPointerException.
        return null;
    }

    private void idle(long millis) {
        // idleFor runs every looper task due within the given time, delayed posts included;
        // idle(0) runs only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Recomposing after the looper runs makes the views show the state those tasks changed.
        host.compose();
    }

    @Test
    public void timerDialogStartsCountsDownAndStops() {
        // The service is created but never started. It sees the dialog's intents only when the
        // test passes them to onStartCommand.
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        MutableState<Object> shown = state(true);
        activity.setContentView(host);
        host.setContent(composer -> {
            // The remaining seconds are read on each composition and passed as milliseconds, or 0
            // with no timer. For example, 90 seconds left becomes 90000.
            Number left = (Number) PlaybackService.sleepTimerSeconds.getValue();
            PlayerController.timerDialog(left == null ? 0 : left.longValue() * 1000, new FlagAction(activity, shown),
                    new TimerDismissAction(activity, shown, (byte) 3), null, composer, 0);
        });
        // A zero duration cannot be started.
        assertFalse(view(host, "Start").isEnabled());
        // A number past the field's most is taken as the most.
        view(host, "Minutes").setText("75");
        idle(0);
        assertEquals("59", view(host, "Minutes").getText().toString());
        view(host, "Minutes").setText("1");
        view(host, "Seconds").setText("30");
        idle(0);
        view(host, "Start").performClick();
        // Robolectric records a started service instead of delivering the intent, so the test
        // fetches the intent and hands it over with start id 1.
        service.onStartCommand(shadowOf(activity).getNextStartedService(), 0, 1);
        idle(0);
        assertEquals("1", view(host, "Minutes").getText().toString());
        assertEquals("30", view(host, "Seconds").getText().toString());
        assertFalse(view(host, "Seconds").isEnabled());
        // 10000 ms of looper time take the 90 seconds left down to 80, which is 1:20, so the
        // seconds field reads 20.
        idle(10_000);
        assertEquals("20", view(host, "Seconds").getText().toString());
        view(host, "Stop").performClick();
        service.onStartCommand(shadowOf(activity).getNextStartedService(), 0, 2);
        idle(0);
        assertNull(PlaybackService.sleepTimerSeconds.getValue());
        assertNull(service.getSleepTimerJob());
        assertEquals(false, shown.getValue());
        // The duration set stays for the next start.
        assertEquals("30", view(host, "Seconds").getText().toString());
        assertTrue(view(host, "Start").isEnabled());
        // sleepTimerSeconds is read through the class rather than through this service object, so
        // the test destroys the service it created.
        service.onDestroy();
    }

    @Test
    public void backClosesTheListThenTheSelectionThenTheFlagThenRestoresTheSortKey() {
        MutableState<Object> list = state(Arrays.asList("a"));
        MutableState<Object> selection = state(new SelectionState());
        MutableState<Object> flag = state(true);
        MutableState<Object> page = state(SortKeyHistory.INSTANCE);
        // Case 1 of DeferredAction is the back handler. The test sets its five fields to the
        // states that each press checks in turn.
        DeferredAction back = new DeferredAction((byte) 1);
        back.first = list;
        back.second = selection;
        back.third = flag;
        back.fourth = state(StationsSection.STATIONS);
        back.fifth = page;
        // The first press closes only the open list and leaves the selection alone.
        back.invoke();
        assertNull(list.getValue());
        assertTrue(selection.getValue() instanceof SelectionState);
        back.invoke();
        assertNull(selection.getValue());
        assertEquals(true, flag.getValue());
        // With the list and selection already closed, this press clears the flag and leaves the
        // page on SortKeyHistory.
        back.invoke();
        assertEquals(false, flag.getValue());
        assertEquals(SortKeyHistory.INSTANCE, page.getValue());
        // With everything closed, back puts the section held in fourth into the page.
        back.invoke();
        assertEquals(StationsSection.STATIONS, page.getValue());
    }

    @Test
    public void dropdownItemsPutTheirItemIntoTheState() {
        List<String> items = Arrays.asList("Name", "Date added");
        MutableState<Object> chosen = state(null);
        ComposableLambda menu = new ComposableLambda();
        menu.items = items;
        menu.state = chosen;
        menu.content = (item, composer, changed) -> {
            MaterialViews.text((UiComposer) composer, (String) item, null);
            return kotlin.Unit.INSTANCE;
        };
        activity.setContentView(host);
        // Each item is drawn through content, and a click on an item writes that item into chosen.
        host.setContent(composer -> menu.invoke(composer, composer, 0));
        view(host, "Date added").performClick();
        assertEquals("Date added", chosen.getValue());
        view(host, "Name").performClick();
        assertEquals("Name", chosen.getValue());
    }

    @Test
    public void errorsShowANotificationAndAToastOnlyWithoutHandlerAndWithAMessage() {
        // first is left null, which is the case with no handler. second gives the context, third
        // the notification tag, fourth the message and fifth the toast text.
        DeferredAction error = new DeferredAction((byte) 3);
        error.second = activity;
        error.third = "Export";
        error.fourth = " ";
        error.fifth = "Export failed";
        // A message that is only blank posts no notification.
        error.invoke();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).size());
        error.fourth = "disk full";
        error.invoke();
        // The notification is posted under tag "Export" with id 0 and carries the message as its
        // text.
        assertEquals("disk full", shadowOf(manager).getNotification("Export", 0).extras.getString("android.text"));
        assertEquals("Export failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragPositionBecomesTheInnerValueAndIsConsumed() {
        float[] seen = new float[1];
        TransformingFunction drag = new TransformingFunction();
        drag.inner = value -> seen[0] = (Float) value;
        drag.transform = new unnamed.drag.ScrollableState();
        // The high 32 bits of size hold 300 and the low 32 bits hold 200.
        drag.transform.layout.size = (300L << 32) | 200L;
        drag.pivotX = 0f;
        drag.pivotY = 1f;
        drag.scale = 1f;
        DragEvent event = new DragEvent();
        // position holds the raw bits of the float 50.
        event.position = Float.floatToIntBits(50f);
        drag.invoke(event);
        // 0.25 is 50 divided by the 200 in the low half of size.
        assertEquals(0.25f, seen[0], 0.0001f);
        assertTrue(event.consumed);
    }
}
