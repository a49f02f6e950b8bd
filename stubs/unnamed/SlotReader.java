// Stand-in for Compose's SlotReader: where the composer's cursor stands among the child groups of
// the current group, and the data keys of those groups.
package unnamed;

import java.util.List;

public final class SlotReader {
    /** Index of the next child group. */
    public int currentGroup;
    /** Number of child groups. */
    public int currentEnd;
    /** The child groups (UiComposer's groups). */
    public Object groups;

    public Object objectKey(int group, Object groups) {
        return ((UiComposer.Group) ((List<?>) groups).get(group)).dataKey;
    }
}
