package unnamed;

/** The Export/Import page: station counts and the export and import actions. */
public final class SortKeyRecent extends SortKey {
    public static final SortKeyRecent INSTANCE = new SortKeyRecent();

    private SortKeyRecent() {
        super("ExportImport");
    }
}
