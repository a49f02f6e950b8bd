// Stand-in for the equality of Compose's packed two-int values (sizes and offsets in one long).
package unnamed;

public final class PackedSize {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
