package unnamed;

import androidx.compose.runtime.MutableIntState;

import omnibeat.app.R;

/**
 * The sleep-timer editor's presets (variant 1): one chip per preset that sets the duration, usable
 * only while no timer runs (k). l is the duration state in seconds.
 */
public final class SleepTimerPresets implements ThreeArgFunction {
    static final int[] PRESET_MINUTES = {15, 30, 45, 60};

    public boolean k;
    public MutableIntState l;
    public final byte j;

    public SleepTimerPresets(byte variant) {
        this.j = variant;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        MutableIntState duration = l;
        for (int minutes : PRESET_MINUTES) {
            Callback2 choose = () -> {
                duration.setIntValue(minutes * 60);
                return f54.a;
            };
            PlayerController.render(current.context.getString(R.string.sleep_timer_preset, minutes), choose, null, !k,
                    current, 0, (byte) 4);
        }
        return f54.a;
    }
}
