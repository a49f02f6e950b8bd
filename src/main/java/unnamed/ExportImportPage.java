package unnamed;

/** The drawer's name for the Export/Import page, whose key is SortKeyRecent. */
public interface ExportImportPage {
    SortKeyRecent INSTANCE = SortKeyRecent.INSTANCE;
}
