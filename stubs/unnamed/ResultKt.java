// Stand-in for Kotlin's Result helpers, callable from Kotlin source as well as Java, over the raw
// result compiled coroutine code passes around: the value, or a Result.Failure.
package unnamed;

public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Result.exceptionOrNull: the exception of a failed result, or null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
