// Stand-in for Kotlin's Result helpers under their shrunk holder name.
package unnamed;

public final class cm1 {
    private cm1() {}

    /** Throws the exception of a failed result. */
    public static void P(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Wraps an exception as a failed result. */
    public static Object s(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
