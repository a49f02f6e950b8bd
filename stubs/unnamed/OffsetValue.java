// Stand-in for Compose's Offset boxed: x and y float bits packed high and low.
package unnamed;

public final class OffsetValue {
    public final long packed;

    private OffsetValue(long packed) {
        this.packed = packed;
    }

    public static OffsetValue box(long packed) {
        return new OffsetValue(packed);
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
