package unnamed;

import androidx.compose.runtime.MutableState;

/** Marks the About page's notice as dismissed (variant 11). */
public final class DismissAction implements ActionCallback {
    public final MutableState state;
    public final byte variant;

    public DismissAction(MutableState state, byte variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        state.setValue(true);
        return kotlin.Unit.INSTANCE;
    }
}
