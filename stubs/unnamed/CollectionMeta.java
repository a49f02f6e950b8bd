// Stand-in for Compose UI's CollectionInfo: rows and columns of a collection.
package unnamed;

public final class CollectionMeta {
    public final int rowCount;
    public final int columnCount;

    public CollectionMeta(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}
