package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Closes the freely placed sleep-timer element (variant 17): its state is cleared. */
public final class SleepTimerClose implements Function0 {
    public final byte variant;
    public MutableState state;

    public SleepTimerClose(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        state.setValue(false);
        return kotlin.Unit.INSTANCE;
    }
}
