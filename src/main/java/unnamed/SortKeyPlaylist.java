/*
 * Shared key whose key and id both hold "Translation", compared by class and text.
 */
package unnamed;

/** The Translation page. */
public final class SortKeyPlaylist extends SortKey {
    public static final SortKeyPlaylist INSTANCE = new SortKeyPlaylist();

    private SortKeyPlaylist() {
        super("Translation");
    }
}
