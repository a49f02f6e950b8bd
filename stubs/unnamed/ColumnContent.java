// Stand-in for Compose's ColumnScope, the receiver of a column's content such as the drawer's.
package unnamed;

public final class ColumnContent {
    public static final ColumnContent INSTANCE = new ColumnContent();

    private ColumnContent() {
    }
}
