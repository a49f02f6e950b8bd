package unnamed;

import androidx.compose.runtime.MutableState;

/** Closes the freely placed sleep-timer element (variant 17): its state (k) is cleared. */
public final class SleepTimerClose implements Callback2 {
    public final byte variant;
    public MutableState k;

    public SleepTimerClose(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object run() {
        k.setValue(false);
        return kotlin.Unit.INSTANCE;
    }
}
