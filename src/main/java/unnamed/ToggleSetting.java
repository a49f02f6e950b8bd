package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A settings page switch or choice: the state takes the new value, and an on/off value is stored
 * through the store under the tag's kind, display settings through their setters. The tag (0 to
 * 15) names the setting, from display settings (0) to debug mode (15).
 */
public final class ToggleSetting implements ValueCallback {
    public final byte tag;
    public ScreenScope navigator;
    public MutableState state;
    public PlaybackStore viewModel;

    public ToggleSetting(byte tag) {
        this.tag = tag;
    }

    public ToggleSetting(ScreenScope navigator, MutableState state, PlaybackStore viewModel, byte tag) {
        this.navigator = navigator;
        this.state = state;
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        if (value instanceof Boolean) {
            PageSupportKt.saveFlag(viewModel, tag, (Boolean) value);
        } else if (value instanceof DisplaySettings) {
            PageSupportKt.saveDisplay(viewModel, (DisplaySettings) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
