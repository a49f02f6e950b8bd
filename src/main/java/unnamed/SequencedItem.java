/*
 * Orders queued nodes for sorting. Items without flag 4 come before items with it. Ties are broken
 * by ascending priority, then by ascending sequence.
 */
package unnamed;

public final class SequencedItem extends QueuedNode implements Comparable {

    public long sequence;

    public SequencedItem(int i) {
        super(i);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        SequencedItem other = (SequencedItem) o;
        boolean flagged = hasFlag(4);
        boolean otherFlagged = other.hasFlag(4);
        if (flagged != otherFlagged) {
            return !flagged ? -1 : 1;
        }
        // Only the sign of the difference matters. For example, priorities 3 and 5 give -1. Equal
        // priorities fall through to sequence, and 0 is returned only when both match.
        long diff = this.priority - other.priority;
        if (diff == 0) {
            diff = this.sequence - other.sequence;
            if (diff == 0) {
                return 0;
            }
        }
        return diff > 0 ? 1 : -1;
    }
}
