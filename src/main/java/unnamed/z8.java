package unnamed;

import omnibeat.app.R;

/**
 * The freely placed sleep-timer element: the time left and a button that closes it. Dragging it
 * keeps the pointer's place as its pending position, which onMove gets when the drag ends.
 */
public final class z8 {
    private z8() {
    }

    public static void f(long remainingMs, SleepTimerFreePosition position, az0 onMove, Callback2 onClose,
            Object modifier, PlayerState composer, int changed) {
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
        MaterialViews.button(current, current.context.getString(R.string.station_close), true, onClose::run);
        MaterialViews.end(current);
    }

    /** Milliseconds as m:ss, rounded up to the whole second, as a countdown shows them. */
    static String clock(long remainingMs) {
        long seconds = (remainingMs + 999) / 1000;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    /** The node a modifier node sits on: its top node, which holds the layout direction I. */
    public static h42 f0(h42 node) {
        return node.j;
    }

    /** The widget's icon button (Glance's, drawn by the Glance stand-in). */
    public static void c(Object image, String description, Object onClick, Object modifier, boolean selected,
            Object backgroundColor, ColorProvider contentColor, PlayerState composer, int changed) {
        GlanceViews.button(image, description, onClick, modifier, selected, contentColor, composer);
    }

    /** Whether a Glance id stands for no placed widget. */
    public static boolean K(tf glanceId) {
        return GlanceSessions.isFakeId(glanceId);
    }

    /** Starts a widget task in the background. */
    public static void u(Object task) {
        GlanceSessions.launch(task);
    }
}
