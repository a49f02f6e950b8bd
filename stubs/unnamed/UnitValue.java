// Holder that the first commit's Java files read Kotlin's Unit from. Under the same name
// MergeFunction reads Compose's TextUnit: a float value in the low 32 bits and its type in bits
// 32 to 39 of a packed long.
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    private UnitValue(long packed) {
        this.packed = packed;
    }

    public static final Unit INSTANCE = Unit.INSTANCE;

    /** The TextUnit with no type and a NaN value. */
    public static final long UNSPECIFIED = Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;

    public final long packed;

    public static UnitValue box(long packed) {
        return new UnitValue(packed);
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long getType(long packed) {
        return packed & 0xff00000000L;
    }
}
