// Stand-in for Compose's Constraints packed in a long: minimum and maximum width and height, 16
// bits each from the top (min width, max width, min height, max height); a maximum of 0xFFFF is
// unbounded.
package unnamed;

public final class PackedBounds {
    private PackedBounds() {
    }

    private static int field(long bounds, int shift) {
        return (int) (bounds >>> shift) & 0xFFFF;
    }

    private static int max(long bounds, int shift) {
        int value = field(bounds, shift);
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }

    public static int minX(long bounds) {
        return field(bounds, 48);
    }

    public static int maxX(long bounds) {
        return max(bounds, 32);
    }

    public static int minY(long bounds) {
        return field(bounds, 16);
    }

    public static int maxY(long bounds) {
        return max(bounds, 0);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
