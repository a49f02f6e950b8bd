// Stand-in for Compose foundation's arrangement helpers: they write each child's position along the
// main axis into out, given the space and the children's sizes; reverse places the children from
// the last to the first.
package unnamed;

public final class ArrangementMath {
    private ArrangementMath() {
    }

    /** Children side by side, the group centred in the space. */
    public static void placeCenter(int total, int[] sizes, int[] out, boolean reverse) {
        float position = (total - sum(sizes)) / 2f;
        for (int n = 0; n < sizes.length; n++) {
            int i = reverse ? sizes.length - 1 - n : n;
            out[i] = Math.round(position);
            position += sizes[i];
        }
    }

    /** The first child at the start, the last at the end, the space left shared between them. */
    public static void placeSpaceBetween(int total, int[] sizes, int[] out, boolean reverse) {
        float gap = sizes.length > 1 ? (total - sum(sizes)) / (float) (sizes.length - 1) : 0f;
        float position = 0f;
        for (int n = 0; n < sizes.length; n++) {
            int i = reverse ? sizes.length - 1 - n : n;
            out[i] = Math.round(position);
            position += sizes[i] + gap;
        }
    }

    private static int sum(int[] sizes) {
        int sum = 0;
        for (int size : sizes) {
            sum += size;
        }
        return sum;
    }
}
