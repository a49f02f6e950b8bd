package unnamed;

/** The drawer's name for the Settings page, whose key is SortKeyQueue. */
public interface SettingsPage {
    SortKeyQueue INSTANCE = SortKeyQueue.INSTANCE;
}
