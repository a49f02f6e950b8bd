package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Writes the value it is given into its state: variant 6 is whether the station list's menu is
 * open, variant 9 the Translation page's chosen entry.
 */
public final class StateSetter implements ValueCallback {
    public final byte variant;
    public MutableState state;

    public StateSetter(byte variant) {
        this.variant = variant;
    }

    public StateSetter(MutableState state, byte variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
