package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import omnibeat.app.R;

/**
 * The sleep-timer editor's presets (variant 1): one chip per preset that sets the duration, usable
 * only while no timer runs. duration is the duration state in seconds.
 */
public final class SleepTimerPresets implements ThreeArgFunction {
    static final int[] PRESET_MINUTES = {15, 30, 45, 60};

    public boolean running;
    public MutableIntState duration;
    public final byte variant;

    public SleepTimerPresets(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer current = (UiComposer) composer;
        MutableIntState duration = this.duration;
        for (int minutes : PRESET_MINUTES) {
            Function0 choose = () -> {
                duration.setIntValue(minutes * 60);
                return Unit.INSTANCE;
            };
            PlayerController.render(current.context.getString(R.string.sleep_timer_preset, minutes), choose, null, !running,
                    current, 0, (byte) 4);
        }
        return Unit.INSTANCE;
    }
}
