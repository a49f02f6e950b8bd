// Stand-in for Kotlin's Result helpers, callable from Kotlin source as well as Java.
package unnamed;

public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
