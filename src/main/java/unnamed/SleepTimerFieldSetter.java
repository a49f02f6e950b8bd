package unnamed;

import androidx.compose.runtime.MutableIntState;

/**
 * The sleep-timer editor's field setters: each puts the field's new number into its part of the
 * duration in seconds and keeps the other parts (variant 1 seconds, 2 hours, 3 minutes).
 */
public final class SleepTimerFieldSetter implements az0 {
    public MutableIntState k;
    public final byte j;

    public SleepTimerFieldSetter(byte variant) {
        this.j = variant;
    }

    @Override
    public Object invoke(Object value) {
        int number = ((Number) value).intValue();
        int total = k.getIntValue();
        int hours = j == 2 ? number : total / 3600;
        int minutes = j == 3 ? number : total / 60 % 60;
        int seconds = j == 1 ? number : total % 60;
        k.setIntValue(hours * 3600 + minutes * 60 + seconds);
        return f54.a;
    }
}
