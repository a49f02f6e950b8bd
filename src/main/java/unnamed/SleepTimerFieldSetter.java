package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sleep-timer editor's field setters: each puts the field's new number into its part of the
 * duration in seconds and keeps the other parts (variant 1 seconds, 2 hours, 3 minutes).
 */
public final class SleepTimerFieldSetter implements Function1 {
    public MutableIntState duration;
    public final byte variant;

    public SleepTimerFieldSetter(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        int number = ((Number) value).intValue();
        int total = duration.getIntValue();
        int hours = variant == 2 ? number : total / 3600;
        int minutes = variant == 3 ? number : total / 60 % 60;
        int seconds = variant == 1 ? number : total % 60;
        duration.setIntValue(hours * 3600 + minutes * 60 + seconds);
        return Unit.INSTANCE;
    }
}
