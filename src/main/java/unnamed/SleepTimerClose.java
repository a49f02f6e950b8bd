package unnamed;

import androidx.compose.runtime.MutableState;

/** Closes the freely placed sleep-timer element (variant 17): its state is cleared. */
public final class SleepTimerClose implements Callback2 {
    public final byte variant;
    public MutableState state;

    public SleepTimerClose(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object run() {
        state.setValue(false);
        return kotlin.Unit.INSTANCE;
    }
}
