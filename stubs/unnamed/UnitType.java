// Stand-in for Compose's TextUnitType boxed: the type bits of a packed TextUnit.
package unnamed;

public final class UnitType {
    public final long packed;

    private UnitType(long packed) {
        this.packed = packed;
    }

    public static UnitType box(long packed) {
        return new UnitType(packed);
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
