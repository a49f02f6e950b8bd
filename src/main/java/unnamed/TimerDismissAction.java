/*
 * An action callback whose invoke writes false into the dialog state it was given and returns
 * Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

/** Closes the sleep-timer dialog without starting a timer. */
public final class TimerDismissAction implements ActionCallback {
    public final Context context;
    public final MutableState timerDialogState;
    public final byte variant;

    public TimerDismissAction(Context context, MutableState timerDialogState, byte variant) {
        this.context = context;
        this.timerDialogState = timerDialogState;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Setting false rather than toggling means a repeated invoke still leaves the dialog
        // closed.
        timerDialogState.setValue(false);
        return kotlin.Unit.INSTANCE;
    }
}
