package unnamed;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

/** A number setting of the settings page (variant 11: the buffer size): the state takes it and the store keeps it. */
public final class IntSettingAction implements ValueCallback {
    public final byte variant;
    public ScreenScope navigator;
    public IntState state;
    public PlaybackStore viewModel;

    public IntSettingAction(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        int size = ((Number) value).intValue();
        ((MutableIntState) state).setIntValue(size);
        PageSupportKt.saveBufferSize(viewModel, size);
        return kotlin.Unit.INSTANCE;
    }
}
