package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * A flag setting (variant 26: keep the screen on), which the state takes; or, made with a
 * Context, the sleep-timer dialog's confirm, which closes the dialog.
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
        state.setValue(context != null ? (Object) false : value);
        return kotlin.Unit.INSTANCE;
    }
}
