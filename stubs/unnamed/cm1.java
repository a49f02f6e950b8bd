// Stand-in for Kotlin's Result helpers and Compose's updateChangedFlags under their shrunk holder
// name.
package unnamed;

public final class cm1 {
    private cm1() {}

    /** Throws the exception of a failed result. */
    public static void P(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** updateChangedFlags: this composer compares no parameters, so the flags pass as they are. */
    public static int S(int flags) {
        return flags;
    }

    /** Wraps an exception as a failed result. */
    public static Object s(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
