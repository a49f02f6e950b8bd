/*
 * Carries out one of four actions and always returns Unit. Type 0 attaches a view with four
 * arguments. Type 1 clears the first active UI state in priority order. Type 2 resumes a
 * continuation with a session and then binds a stash to two states. Any other type shows an error
 * notification and a toast, but only when no handler is present and the message is not blank.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * One callback class serves several actions, chosen by type. What first to fifth must hold depends
 * on type, and a mismatch fails with ClassCastException in invoke.
 */
public final class DeferredAction implements Function0 {
    public final byte type;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public DeferredAction(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        // The default branch handles every type byte other than 0, 1 and 2.
        switch (b) {
            case 0:
                ((AttachedView) this.first).attach((Function0) this.second, (ViewConfig) this.third, (String) this.fourth, (LayoutDir) this.fifth);
                return unit;
            case 1:
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                MutableState mutableState3 = (MutableState) this.third;
                MutableState mutableState5 = (MutableState) this.fourth;
                MutableState mutableState6 = (MutableState) this.fifth;
                // Only one state changes per call. If the list is non-null, only the list is
                // cleared. Only when the list is null, the selection is null and the flag is false
                // does the fifth state receive the fourth's sort key.
                if (((List) mutableState.getValue()) != null) {
                    mutableState.setValue(null);
                } else if (((SelectionState) mutableState2.getValue()) != null) {
                    mutableState2.setValue(null);
                } else if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(false);
                } else {
                    mutableState6.setValue((SortKey) mutableState5.getValue());
                }
                return unit;
            case 2:
                Continuation continuation = (Continuation) this.first;
                Session session = (Session) this.second;
                Stash stash = (Stash) this.third;
                MutableState mutableState4 = (MutableState) this.fourth;
                MutableState mutableState42 = (MutableState) this.fifth;
                // The continuation is resumed before the binding happens, so the resumed code runs
                // before the states are tied to the stash.
                continuation.resumeWith(session);
                StateUtils.bind(stash, mutableState4, mutableState42);
                return unit;
            default:
                ErrorHandler errorHandler = (ErrorHandler) this.first;
                Context context = (Context) this.second;
                String str = (String) this.third;
                String str2 = (String) this.fourth;
                String str3 = (String) this.fifth;
                // A null handler and a message that is not blank are both required. The toast uses
                // duration 0, which is Toast.LENGTH_SHORT.
                if (errorHandler == null && !StringsJVM.isBlank(str2)) {
                    Notifier.showError(context, str, str2);
                    Toast.makeText(context, str3, 0).show();
                }
                return unit;
        }
    }
}
