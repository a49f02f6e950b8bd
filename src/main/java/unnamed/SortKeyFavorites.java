package unnamed;

/** The favourites section of the settings list. */
public final class SortKeyFavorites extends SortKey {
    public static final SortKeyFavorites INSTANCE = new SortKeyFavorites();

    private SortKeyFavorites() {
        super("Favorites");
    }
}
