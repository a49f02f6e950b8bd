// Stand-in for Kotlin's Result construction and Compose's updateChangedFlags (changedFlags) under
// the name the first commit uses.
package unnamed;

public final class StateUtils {
    private StateUtils() {}

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** This composer compares no parameters, so the flags pass as they are. */
    public static int changedFlags(int flags) {
        return flags;
    }
}
