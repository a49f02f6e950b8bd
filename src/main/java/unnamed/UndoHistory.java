/*
 * Records text field states as undo history: a new entry when the text changes, an in-place
 * replacement when only other parts of the state change, and removal of the oldest entry once the
 * total text length passes 100000 characters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entries form a newest-first chain through LinkedEntry.k, with head being the latest entry.
 */
public final class UndoHistory {

    public LinkedEntry head;
    public LinkedEntry pending;

    /** Total length of the recorded texts, in characters. */
    public int charCount;
    public Long mergeTimestamp;

    public boolean skipRecord;

    /**
     * Clears skipRecord on every call, even when the state is not recorded.
     */
    public final void recordEdit(TextFieldValue state) {
        AnnotatedString config = state.annotatedString;
        skipRecord = false;
        LinkedEntry previousHead = head;
        TextFieldValue headState = previousHead != null ? (TextFieldValue) previousHead.l : null;
        String str = config.k;
        // A state equal to the head's state is ignored.
        if (!state.equals(headState)) {
            LinkedEntry currentHead = head;
            // Same text as the head, such as a selection-only change: the head's state is
            // replaced, and charCount stays the same because the text length does not change.
            if (Intrinsics.areEqual(str, currentHead != null ? ((TextFieldValue) currentHead.l).annotatedString.k : null)) {
                LinkedEntry sameTextHead = head;
                if (sameTextHead != null) {
                    sameTextHead.l = state;
                }
            } else {
                // The new entry links to the old head; adding it also clears pending.
                head = new LinkedEntry(head, state, (byte) 2);
                pending = null;

                charCount = charCount + config.k.length();
                // Each call drops at most one oldest entry, so charCount can stay above the limit
                // after this call.
                if (charCount > 100_000) {
                    LinkedEntry node = head;
                    LinkedEntry second = node != null ? (LinkedEntry) node.k : null;
                    // A chain of one entry is never trimmed, however long its text.
                    if (second == null) {
                        return;
                    }
                    // Walk to the next-to-last entry and drop the oldest one
                    while (true) {
                        // With the chain A to B to C, the loop stops at B, so C's length is
                        // subtracted and B's link is cleared.
                        LinkedEntry next = node != null ? (LinkedEntry) node.k : null;
                        LinkedEntry afterNext = next != null ? (LinkedEntry) next.k : null;
                        if (afterNext == null) {
                            break;
                        }
                        node = (LinkedEntry) node.k;
                    }
                    if (node != null) {
                        charCount -= ((TextFieldValue) ((LinkedEntry) node.k).l).annotatedString.k.length();
                        node.k = null;
                    }
                }
            }
        }
    }
}
