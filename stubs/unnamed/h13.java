// Stand-in for Kotlin's Result.exceptionOrNull over the raw result compiled code passes around.
package unnamed;

public final class h13 {
    private h13() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
