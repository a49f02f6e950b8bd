/*
 * Clears a selection by writing null into the shared state, then returns Kotlin's Unit; the result
 * argument passed in is ignored.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** Ends the selection: the selection sheet's dismiss. */
public final class SelectionClearAction implements ResultCallback {
    public final MutableState selectionState;
    /**
     * Kept only; invoke never reads it.
     */
    public final byte variant;

    public SelectionClearAction(MutableState selectionState, byte variant) {
        this.selectionState = selectionState;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object result) {
        selectionState.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
