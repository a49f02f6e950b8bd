// Stand-in for Compose's IntSize comparison on packed values.
package unnamed;

public final class PackedOffset {
    private PackedOffset() {
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
