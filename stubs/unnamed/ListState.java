// Stand-in for a lazy list's semantic state: its items, first visible item, scroll offsets and
// viewport length. With no layout engine the values are set by whoever lays the list out.
package unnamed;

public class ListState {
    public int itemCount;
    public int firstVisibleItem;
    public float scrollOffset;
    public float maxScrollOffset;
    public int viewport;

    public CollectionMeta collectionInfo() {
        return new CollectionMeta(itemCount, 1);
    }

    public void scrollToItem(int index) {
        firstVisibleItem = index;
    }
}
