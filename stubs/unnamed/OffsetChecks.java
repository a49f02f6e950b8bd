// Stand-in for the checks of Compose's validating offset mapping: a mapped offset must lie within
// the text it maps into.
package unnamed;

public final class OffsetChecks {
    public static void checkOriginalOffset(int mapped, int transformedLength, int offset) {
        if (mapped < 0 || mapped > transformedLength) {
            throw new IllegalStateException("Original offset " + offset + " maps to " + mapped + ", outside the transformed text [0, " + transformedLength + "]");
        }
    }

    public static void checkTransformedOffset(int mapped, int originalLength, int offset) {
        if (mapped < 0 || mapped > originalLength) {
            throw new IllegalStateException("Transformed offset " + offset + " maps to " + mapped + ", outside the original text [0, " + originalLength + "]");
        }
    }
}
