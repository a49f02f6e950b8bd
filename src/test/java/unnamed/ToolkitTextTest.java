/*
 * Exercises text toolkit classes directly, setting their fields by hand: UndoHistory's recording
 * and character limit, MenuClickListener's two click variants, CursorOffsetCalculator's one-entry
 * cache and accumulator, a handwriting start through TaggedDispatchContinuation, and
 * IntRangeValidator's bounds. Suspending members are driven from Java with BuildersKt.runBlocking,
 * which passes the lambda's continuation straight through to them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.textclassifier.TextClassification;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text toolkit: undo snapshots, the text context menu and the cursor position cache. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitTextTest {
    /**
     * Wraps the text in an AnnotatedString alongside the given selection value.
     */
    private static TextFieldValue value(String text, long selection) {
        return new TextFieldValue(new AnnotatedString(text), selection);
    }

    @Test
    public void editsAreRecordedNewestFirstAndSameTextReplacesTheHead() {
        UndoHistory history = new UndoHistory();
        TextFieldValue first = value("a", 1);
        history.recordEdit(first);
        history.pending = new LinkedEntry(null, value("redo", 0), (byte) 2);
        // pending and skipRecord are set before the next edit so the test can check that
        // recordEdit clears both.
        history.skipRecord = true;
        TextFieldValue second = value("ab", 2);
        history.recordEdit(second);
        assertSame(second, history.head.l);
        assertSame(first, ((LinkedEntry) history.head.k).l);
        assertNull(history.pending);
        assertEquals(false, history.skipRecord);
        // 3 is the sum of the recorded texts' lengths: "a" (1) plus "ab" (2).
        assertEquals(3, history.charCount);

        // Only the selection moved: the head's value is replaced, nothing is added.
        TextFieldValue moved = value("ab", 0);
        history.recordEdit(moved);
        assertSame(moved, history.head.l);
        assertSame(first, ((LinkedEntry) history.head.k).l);
        // Replacing the head's value leaves the count unchanged, because the text and so its
        // length are the same.
        assertEquals(3, history.charCount);
    }

    @Test
    public void theOldestEntryIsDroppedPastTheCharacterLimit() {
        UndoHistory history = new UndoHistory();
        // Each entry holds 60,001 characters, and the test expects two of them together to exceed
        // the limit, so the second edit drops the first.
        String big = new String(new char[60_000]).replace('\0', 'x');
        history.recordEdit(value(big + "1", 0));
        history.recordEdit(value(big + "2", 0));
        assertEquals(big + "2", ((TextFieldValue) history.head.l).annotatedString.k);
        assertNull(history.head.k);
        // A lone entry stays, even above the limit.
        history.recordEdit(value(big + "3", 0));
        assertEquals(big + "3", ((TextFieldValue) history.head.l).annotatedString.k);
        assertNull(history.head.k);
        // Dropped entries no longer count, so a small edit keeps the one before it.
        history.recordEdit(value("a", 0));
        // 60,001 plus 1 character is expected to fit, so the big entry stays as the older one
        // behind the new head.
        assertEquals(big + "3", ((TextFieldValue) ((LinkedEntry) history.head.k).l).annotatedString.k);
    }

    @Test
    public void menuItemRunsItsAction() {
        List<Object> ran = new ArrayList<>();
        MenuClickListener listener = new MenuClickListener((byte) 0);
        // Variant 0 expects first to be an ActionRouter and second the entry it passes on, and the
        // router's callback here records what it receives.
        listener.first = new ActionRouter(ran::add);
        listener.second = new MenuEntry("copy");
        // Passing a null item shows this variant never reads the clicked MenuItem and still
        // reports the click as handled.
        assertTrue(listener.onMenuItemClick(null));
        assertEquals(List.of("copy"), ran);
    }

    @Test
    public void smartActionSendsItsIntent() {
        Application context = RuntimeEnvironment.getApplication();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"));
        TextClassification classification = new TextClassification.Builder().setText("123").setIntent(dial).build();
        // Variant 1 takes a Context and a TextClassification and starts the classification's
        // intent from that context.
        MenuClickListener listener = new MenuClickListener((byte) 1);
        listener.first = context;
        listener.second = classification;
        assertTrue(listener.onMenuItemClick(null));
        // Robolectric records started activities on the application's shadow instead of launching
        // them, so the intent can be read back here.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:123", started.getDataString());
    }

    @Test
    public void cursorPositionIsCachedPerOffsetAndKind() throws Exception {
        Layout layout = StaticLayout.Builder.obtain("ab\ncd", 0, 5, new TextPaint(), 1000).build();
        List<Integer> computed = new ArrayList<>();
        CursorOffsetCalculator calculator = new CursorOffsetCalculator();
        // The override records every offset it computes, so a cache hit shows up as an offset
        // missing from computed.
        calculator.source = new TextLayout(layout) {
            @Override
            public float j(int offset, boolean upstream) {
                computed.add(offset);
                return offset * 10f;
            }
        };
        // Offset 1 is inside the first line: key 1*4+1, computed once, then read from the cache.
        assertEquals(10f, calculator.getHorizontalOffset(1, true, true, true), 0f);
        assertEquals(10f, calculator.getHorizontalOffset(1, true, true, true), 0f);
        assertEquals(List.of(1), computed);
        assertEquals(5, calculator.cachedKey);
        // Without shouldCache the result is returned and the cache is left as it was.
        assertEquals(20f, calculator.getHorizontalOffset(2, false, false, true), 0f);
        assertEquals(5, calculator.cachedKey);
        // Offset 3 starts the second line, so it is on a boundary: key 3*4+0.
        calculator.getHorizontalOffset(3, true, true, true);
        assertEquals(12, calculator.cachedKey);

        // The accumulator adds what the source consumed to the running total.
        calculator.source = (Function1<Object, Object>) delta -> (Float) delta / 2;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> calculator.accumulate(8f, continuation));
        assertEquals(34f, calculator.total, 0f);
    }

    @Test
    public void stylusHandwritingStartsOnTheSessionsView() throws Exception {
        android.view.View view = new android.widget.EditText(RuntimeEnvironment.getApplication());
        ComposeInputMethodManager session = new ComposeInputMethodManager();
        session.view = view;
        TaggedDispatchContinuation collector = new TaggedDispatchContinuation((byte) 0);
        collector.target = session;
        // emit gets a null value; the test only checks that it completes with Unit once
        // handwriting starts on the session's view.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> collector.emit(null, continuation));
        assertSame(kotlin.Unit.INSTANCE, result);
    }

    @Test
    public void identityOffsetsMustFitTheOtherText() {
        // Original text of 10 characters, transformed text of 4.
        IntRangeValidator mapping = new IntRangeValidator(4, 10);
        // 3 fits within both lengths and comes back unchanged.
        assertEquals(3, mapping.validateMax(3));
        // 11 comes back unchanged even though it exceeds both lengths, while 6, between 4 and 10,
        // is expected to throw IllegalStateException.
        assertEquals(11, mapping.validateMax(11));
        try {
            mapping.validateMax(6);
            org.junit.Assert.fail();
        } catch (IllegalStateException expected) {
        }
        // 4 equals the transformed length and passes validateMin.
        assertEquals(4, mapping.validateMin(4));
    }
}
