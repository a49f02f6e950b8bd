/*
 * Private constructor keeps INSTANCE the one shared "About" key.
 */
package unnamed;

/** The About page. */
public final class SortKeyInfo extends SortKey {
    public static final SortKeyInfo INSTANCE = new SortKeyInfo();

    private SortKeyInfo() {
        super("About");
    }
}
