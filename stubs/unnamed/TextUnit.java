// Stand-in for Compose's TextUnit boxed, as MergeFunction saves it: a float value in the low 32
// bits of a packed long and its type in bits 32 to 39.
package unnamed;

public final class TextUnit {
    private TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    /** The TextUnit with no type and a NaN value. */
    public static final long UNSPECIFIED = Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;

    public final long packedValue;

    public static TextUnit box(long packedValue) {
        return new TextUnit(packedValue);
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }

    public static float getValue(long packedValue) {
        return Float.intBitsToFloat((int) packedValue);
    }

    public static long getType(long packedValue) {
        return packedValue & 0xff00000000L;
    }
}
