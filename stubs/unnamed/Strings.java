// Stand-in for Kotlin's string helpers that the copied internals call.
package unnamed;

public final class Strings {
    private Strings() {}

    /** Joins an index and a size into a message such as "index: 3, size: 2". */
    public static String indexMessage(int index, int size, String indexLabel, String sizeLabel) {
        return indexLabel + index + sizeLabel + size;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }
}
