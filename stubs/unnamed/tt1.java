// Stand-in for a shrunk holder of Kotlin helpers: N is roundToInt, R is coroutineScope.
package unnamed;

public final class tt1 {
    private tt1() {
    }

    public static int N(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Runs block in a coroutine scope of its own, which ends when its children have ended. */
    public static Object R(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
