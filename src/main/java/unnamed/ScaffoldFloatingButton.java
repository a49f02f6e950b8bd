package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import omnibeat.app.R;

/**
 * The main scaffold's floating button as ScreenContentLambda fills it (variant 0): while the sleep
 * timer is on (k) and its button is not freely placed (m), a button showing the time left (n)
 * that opens the sleep-timer dialog (l); and while it is on, the choice of where it sits, which
 * goes on to the next placement (start, end, freely placed where it is dragged) at each click.
 */
public final class ScaffoldFloatingButton implements Function2<Object, Object, Object> {
    public final byte variant;
    public boolean k;
    public MutableState l;
    public MutableState m;
    public MutableState n;

    public ScaffoldFloatingButton(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        if (k && m.getValue() != SleepTimerPlacement.FreePlacement) {
            long remaining = ((Number) n.getValue()).longValue();
            String label = current.context.getString(R.string.sleep_timer);
            MaterialViews.button(current, remaining > 0 ? label + " " + FreeSleepTimer.clock(remaining) : label, true,
                    () -> l.setValue(true));
        }
        if (k) {
            SleepTimerPlacement placement = (SleepTimerPlacement) m.getValue();
            MaterialViews.button(current, current.context.getString(R.string.sleep_timer_place, placement.name()), true,
                    () -> m.setValue(SettingsScreen.next(placement)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
