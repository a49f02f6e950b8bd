package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** A dropdown menu item's click (variant 1): the item becomes the state's value. */
public final class ItemAction implements Function0 {
    public Continuation scope;
    public Object item;
    public MutableState state;
    public final byte variant;

    public ItemAction(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        state.setValue(item);
        return kotlin.Unit.INSTANCE;
    }
}
