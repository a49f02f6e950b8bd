// Stand-in for Kotlin's Result construction under the name the first commit uses.
package unnamed;

public final class StateUtils {
    private StateUtils() {}

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
