package unnamed;

/** The station list with no group chosen; the drawer's Stations item selects it too. */
public final class SortKeyNone extends SortKey {
    public static final SortKeyNone INSTANCE = new SortKeyNone();

    private SortKeyNone() {
        super("None");
    }
}
