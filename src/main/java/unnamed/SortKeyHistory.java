/*
 * Shared key, equal to any SortKeyHistory keyed "Log".
 */
package unnamed;

/** The log page. */
public final class SortKeyHistory extends SortKey {
    public static final SortKeyHistory INSTANCE = new SortKeyHistory();

    private SortKeyHistory() {
        super("Log");
    }
}
