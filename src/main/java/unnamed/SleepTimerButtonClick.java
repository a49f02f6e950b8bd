package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The sleep-timer editor's button (variant 1): stops a running timer, else starts one for the duration set. */
public final class SleepTimerButtonClick implements Function0 {
    public boolean running;
    public Function1 onStart;
    public Function0 onStop;
    public MutableIntState duration;
    public final byte variant;

    public SleepTimerButtonClick(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (running) {
            onStop.invoke();
        } else {
            onStart.invoke(duration.getIntValue());
        }
        return Unit.INSTANCE;
    }
}
