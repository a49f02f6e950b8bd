package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import omnibeat.app.R;

/**
 * The main scaffold's floating button as ScreenContentLambda fills it (variant 0): while the sleep
 * timer is on and its button is not freely placed, a button showing the time left that opens
 * the sleep-timer dialog; and while it is on, the choice of where it sits, which
 * goes on to the next placement (start, end, freely placed where it is dragged) at each click.
 */
public final class ScaffoldFloatingButton implements Function2<Object, Object, Object> {
    public final byte variant;
    public boolean timerOn;
    public MutableState timerDialogState;
    public MutableState placementState;
    public MutableState remainingState;

    public ScaffoldFloatingButton(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        if (timerOn && placementState.getValue() != SleepTimerPlacement.FreePlacement) {
            long remaining = ((Number) remainingState.getValue()).longValue();
            String label = current.context.getString(R.string.sleep_timer);
            MaterialViews.button(current, remaining > 0 ? label + " " + FreeSleepTimer.clock(remaining) : label, true,
                    () -> timerDialogState.setValue(true));
        }
        if (timerOn) {
            SleepTimerPlacement placement = (SleepTimerPlacement) placementState.getValue();
            MaterialViews.button(current, current.context.getString(R.string.sleep_timer_place, placement.name()), true,
                    () -> placementState.setValue(SettingsScreen.next(placement)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
