// Stand-in for a shrunk holder of Kotlin helpers: N is roundToInt.
package unnamed;

public final class tt1 {
    private tt1() {
    }

    public static int N(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
