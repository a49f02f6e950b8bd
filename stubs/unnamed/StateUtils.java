// Stand-in for Kotlin's Result construction, Compose's updateChangedFlags (changedFlags) and the
// binding of a Stash to two states, under the name the first commit uses.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateUtils {
    private StateUtils() {}

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void bind(Stash stash, MutableState first, MutableState second) {
        stash.bind(first, second);
    }

    /** This composer compares no parameters, so the flags pass as they are. */
    public static int changedFlags(int flags) {
        return flags;
    }
}
