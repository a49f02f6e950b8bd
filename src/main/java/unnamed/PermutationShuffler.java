package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class PermutationShuffler {
    public final int[] inverse;

    public final int[] order;

    public final Random random;

    /**
     * order must be a permutation of 0 to n - 1, because inverse[v] holds the position of value v.
     * A repeated or out-of-range value corrupts inverse or throws.
     */
    public PermutationShuffler(int[] order, Random random) {
        this.order = order;
        this.random = random;
        inverse = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            inverse[order[i]] = i;
        }
    }

    /**
     * Returns a new permutation shuffler based on this one but where {@code insertedCount} new values are inserted
     * at random positions. The new values have range [insertionIndex, insertionIndex + insertedCount); existing
     * values at or above {@code insertionIndex} are shifted up by {@code insertedCount}.
     *
     * @param insertionIndex The first of the new values.
     * @param insertedCount The number of values being inserted.
     * @return The new permutation shuffler with the new values inserted.
     */
    public final PermutationShuffler insertRandom(int insertionIndex, int insertedCount) {
        int[] positions = new int[insertedCount];
        int[] inserted = new int[insertedCount];
        for (int index = 0; index < insertedCount; index++) {
            // Slots run from 0 to order.length, so an insert can land after the last old entry.
            // Equal slots put their inserts next to each other.
            positions[index] = this.random.nextInt(this.order.length + 1);
            // This shuffles the new values inside-out as they are generated.
            int swapIndex = this.random.nextInt(index + 1);
            inserted[index] = inserted[swapIndex];
            inserted[swapIndex] = index + insertionIndex;
        }
        Arrays.sort(positions);
        int[] newOrder = new int[this.order.length + insertedCount];
        int indexInInserted = 0;
        int indexInOld = 0;
        for (int index = 0; index < this.order.length + insertedCount; index++) {
            // For example, order [1, 0] with one value inserted at 1 and slot 1 gives [2, 1, 0].
            if (indexInInserted < insertedCount && indexInOld == positions[indexInInserted]) {
                newOrder[index] = inserted[indexInInserted++];
            } else {
                newOrder[index] = order[indexInOld++];
                if (newOrder[index] >= insertionIndex) {
                    newOrder[index] += insertedCount;
                }
            }
        }
        // The child's seed comes from this shuffler's Random, so a fixed root seed repeats the
        // whole chain.
        return new PermutationShuffler(newOrder, new Random(this.random.nextLong()));
    }

    public PermutationShuffler() {
        this(new Random());
    }

    public PermutationShuffler(Random random) {
        this(new int[0], random);
    }
}
