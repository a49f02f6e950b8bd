package unnamed;

import androidx.compose.runtime.MutableState;

/** The About page's dismiss (variant 11): sets the state, on which MainActivity leaves the page. */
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
