// Stand-in for a generated protobuf message: one key with an int value.
package unnamed;

import java.util.Objects;

public final class EntryItem implements ProtoMessage {
    private static final EntryItem DEFAULT = new EntryItem();

    private EntryKey key;
    private int value;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT);
    }

    public void setKey(EntryKey key) {
        this.key = key;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public EntryKey getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    @Override
    public ProtoMessage copy() {
        EntryItem copy = new EntryItem();
        copy.mergeFrom(this);
        return copy;
    }

    @Override
    public void mergeFrom(ProtoMessage other) {
        // Unlike a protobuf merge, a null key or a zero value here overwrites the current one
        // instead of being skipped.
        EntryItem item = (EntryItem) other;
        key = item.key;
        value = item.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryItem && Objects.equals(((EntryItem) other).key, key) && ((EntryItem) other).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) * 31 + value;
    }
}
