/*
 * Shared key holding "Settings"; SettingsPage re-exports this same instance.
 */
package unnamed;

/** The Settings page. */
public final class SortKeyQueue extends SortKey {
    public static final SortKeyQueue INSTANCE = new SortKeyQueue();

    private SortKeyQueue() {
        super("Settings");
    }
}
