package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import omnibeat.app.R;

/**
 * The freely placed sleep-timer element: the time left and a button that closes it. Dragging it
 * keeps the pointer's place as its pending position, which onMove gets when the drag ends.
 */
public final class FreeSleepTimer {
    private FreeSleepTimer() {
    }

    public static void content(long remainingMs, SleepTimerFreePosition position, Function1 onMove, Function0 onClose,
            Object modifier, Composer composer, int changed) {
        UiComposer current = (UiComposer) composer;
        // The drag's pending position and the busy flag its steps clear, kept across passes.
        Object pending = current.rememberedValue();
        if (pending == EmptyMarker.EMPTY) {
            pending = new SnapshotValue(null);
            current.updateRememberedValue(pending);
        }
        Object dragging = current.rememberedValue();
        if (dragging == EmptyMarker.EMPTY) {
            dragging = new SnapshotValue(false);
            current.updateRememberedValue(dragging);
        }
        SnapshotValue pendingState = (SnapshotValue) pending;
        SnapshotValue draggingState = (SnapshotValue) dragging;
        Callback move = onMove::invoke;
        MaterialViews.row(current, UiModifier.chain(modifier, new UiModifier.Draggable(
                (x, y) -> new StateTask(new TimerSource(new SleepTimerFreePosition(x, y)), pendingState, draggingState,
                        (byte) 5).invoke(),
                () -> new StateTask(pendingState, new SnapshotValue(move), draggingState, (byte) 4).invoke())));
        MaterialViews.text(current, current.context.getString(R.string.sleep_timer) + " " + clock(remainingMs), null);
        MaterialViews.button(current, current.context.getString(R.string.station_close), true, onClose::invoke);
        MaterialViews.end(current);
    }

    /** Milliseconds as m:ss, rounded up to the whole second, as a countdown shows them. */
    static String clock(long remainingMs) {
        long seconds = (remainingMs + 999) / 1000;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }
}
