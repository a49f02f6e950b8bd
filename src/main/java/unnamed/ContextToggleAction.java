package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

/** The settings page's export (variant 0) and import (1) settings switches: the state takes them and the store keeps them. */
public final class ContextToggleAction implements ValueCallback {
    public final ScreenScope navigator;
    public final MutableState state;
    public final PlaybackStore viewModel;
    public final Context context;
    public final byte variant;

    public ContextToggleAction(ScreenScope navigator, MutableState state, PlaybackStore viewModel, Context context,
            byte variant) {
        this.navigator = navigator;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        PageSupportKt.saveFlag(viewModel, 18 + variant, (Boolean) value);
        return kotlin.Unit.INSTANCE;
    }
}
