// Stand-in for a generated protobuf message: a count and a list of key/value items.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryList implements ProtoMessage {
    public static final EntryList DEFAULT = new EntryList();

    private int count;
    private final ArrayList<EntryItem> items = new ArrayList<>();

    /** Method 5 is the new-builder method of generated messages. */
    public Object dynamicMethod(int method) {
        if (method == 5) {
            return new EntryListOrBuilder(DEFAULT);
        }
        throw new UnsupportedOperationException();
    }

    public int getCount() {
        return count;
    }

    /**
     * Generated protobuf messages change only through their builders, but this message takes
     * setters and changes in place.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItem(EntryItem item) {
        items.add(item);
    }

    public List<EntryItem> getItems() {
        return items;
    }

    @Override
    public ProtoMessage copy() {
        EntryList copy = new EntryList();
        copy.mergeFrom(this);
        return copy;
    }

    @Override
    public void mergeFrom(ProtoMessage other) {
        EntryList list = (EntryList) other;
        if (list.count != 0) {
            count = list.count;
        }
        items.addAll(list.items);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryList && ((EntryList) other).count == count && ((EntryList) other).items.equals(items);
    }

    @Override
    public int hashCode() {
        return count * 31 + items.hashCode();
    }
}
