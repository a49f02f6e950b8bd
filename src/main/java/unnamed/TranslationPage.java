package unnamed;

/** The drawer's name for the Translation page, whose key is SortKeyPlaylist. */
public interface TranslationPage {
    SortKeyPlaylist INSTANCE = SortKeyPlaylist.INSTANCE;
}
