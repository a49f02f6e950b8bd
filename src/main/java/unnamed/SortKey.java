package unnamed;

/**
 * Key of a page of the main screen: the station list (StationsSection, SortKeyNone, or a station
 * group as SortKeyCustom) and the other drawer pages (SortKeyRecent and the rest). The drawer
 * marks the item of the current key and ScreenContent shows its page. key and id are the same
 * text, the one the preferences store for the selected key.
 */
public class SortKey {
    public final String key;
    public final String id;

    public SortKey(String key) {
        this.key = key;
        this.id = key;
    }

    /** Keys of the same kind with the same text are equal, so a key read back matches. */
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && key.equals(((SortKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
