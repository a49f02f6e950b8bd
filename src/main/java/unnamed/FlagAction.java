package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.compose.runtime.MutableState;

import omnibeat.app.playback.PlaybackService;

/**
 * A flag setting (variant 26: keep the screen on), which the state takes and the store keeps; or,
 * made with a Context, the sleep-timer dialog's start and stop: a number of seconds above 0 starts
 * the playback service's timer for that long, and 0 stops it and closes the dialog.
 */
public final class FlagAction implements ValueCallback {
    public final byte variant;
    public PlaybackStore viewModel;
    public MutableState state;
    public Context context;

    public FlagAction(byte variant) {
        this.variant = variant;
    }

    public FlagAction(Context context, MutableState state) {
        this.variant = -1;
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        if (context == null) {
            state.setValue(value);
            PageSupportKt.saveFlag(viewModel, 17, (Boolean) value);
            return kotlin.Unit.INSTANCE;
        }
        long seconds = ((Number) value).longValue();
        Intent intent = new Intent(context, PlaybackService.class).setAction(PlaybackService.ACTION_SLEEP_TIMER);
        if (seconds > 0) {
            intent.putExtra(PlaybackService.EXTRA_DEADLINE, SystemClock.elapsedRealtime() + seconds * 1000);
        } else {
            state.setValue(false);
        }
        context.startService(intent);
        return kotlin.Unit.INSTANCE;
    }
}
