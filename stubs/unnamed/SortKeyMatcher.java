// Stand-in for Kotlin's Intrinsics.areEqual and Compose's Composer.joinKey, as ScreenContent
// calls them on page keys and on the editor sheet's group key.
package unnamed;

import java.util.Objects;

public final class SortKeyMatcher {
    private SortKeyMatcher() {
    }

    public static boolean matches(SortKey key, Object other) {
        return Objects.equals(key, other);
    }

    /**
     * The key of the group at the composer's cursor when it joins the same two values, so the
     * existing group is kept; null otherwise, and the caller makes a new GroupKey.
     */
    public static Object joinKey(Object cursorKey, String first, EditMode second) {
        if (cursorKey instanceof GroupKey) {
            GroupKey key = (GroupKey) cursorKey;
            if (Objects.equals(key.first, first) && Objects.equals(key.second, second)) {
                return key;
            }
        }
        return null;
    }
}
