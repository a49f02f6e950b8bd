package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entries form a newest-first chain through bq3.k, with head being the latest entry.
 */
public final class UndoHistory {

    public bq3 head;
    public bq3 pending;

    /** Total length of the recorded texts, in characters. */
    public int charCount;
    public Long mergeTimestamp;

    public boolean skipRecord;

    public final void recordEdit(nx3 state) {
        ye config = state.a;
        // Cleared on every call, whether or not anything is recorded.
        skipRecord = false;
        bq3 previousHead = head;
        nx3 headState = previousHead != null ? (nx3) previousHead.l : null;
        String str = config.k;
        // An identical state records nothing.
        if (!state.equals(headState)) {
            bq3 currentHead = head;
            // Same text as the head but another state: the head's state is replaced in place and
            // no entry is added.
            if (Intrinsics.areEqual(str, currentHead != null ? ((nx3) currentHead.l).a.k : null)) {
                bq3 sameTextHead = head;
                if (sameTextHead != null) {
                    sameTextHead.l = state;
                }
            } else {
                head = new bq3(head, state, (byte) 2);
                // A new edit discards whatever was held in pending.
                pending = null;

                charCount = charCount + config.k.length();
                if (charCount > 100_000) {
                    bq3 node = head;
                    bq3 second = node != null ? (bq3) node.k : null;
                    // A lone entry is never dropped, even above the limit.
                    if (second == null) {
                        return;
                    }
                    // Walk to the next-to-last entry and drop the oldest one
                    while (true) {
                        bq3 next = node != null ? (bq3) node.k : null;
                        bq3 afterNext = next != null ? (bq3) next.k : null;
                        if (afterNext == null) {
                            break;
                        }
                        node = (bq3) node.k;
                    }
                    if (node != null) {
                        charCount -= ((nx3) ((bq3) node.k).l).a.k.length();
                        node.k = null;
                    }
                }
            }
        }
    }
}
