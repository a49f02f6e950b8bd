/*
 * A Map.Entry whose setValue always throws UnsupportedOperationException. The constructor decides
 * switching_field. The key/value constructor sets 0, giving Map.Entry-style equality, hashing and
 * "key=value" text. The no-argument constructor sets 1, falling back to Object's identity equals,
 * hashCode and toString. equals, hashCode and toString read the value through the overridable
 * getValue, so a subclass that overrides getValue changes all three.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class ReadOnlyEntry implements Map.Entry, ReadOnlyMarker {
    public Object key;
    public Object value;
    /**
     * Set to 0 or 1 only, by the constructors.
     */
    public final byte switching_field;

    public ReadOnlyEntry(Object key, Object value) {
        this.switching_field = 0;
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        Map.Entry otherEntry;
        switch (this.switching_field) {
            case 0:
                if (other instanceof Map.Entry) {
                    otherEntry = (Map.Entry) other;
                } else {
                    otherEntry = null;
                }
                // Equal to any Map.Entry, from any map, whose key and value both match. areEqual
                // treats two nulls as equal.
                if (otherEntry == null || !Intrinsics.areEqual(otherEntry.getKey(), this.key) || !Intrinsics.areEqual(otherEntry.getValue(), getValue())) {
                    return false;
                }
                return true;
            default:
                return super.equals(other);
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        switch (this.switching_field) {
        }
        return this.key;
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        switch (this.switching_field) {
        }
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        switch (this.switching_field) {
            case 0:
                int hashCode = 0;
                Object obj = this.key;
                // XORs the key hash with the value hash, counting a null as 0. For example, key
                // hash 6 and value hash 3 give 5.
                int hashCode2 = obj != null ? obj.hashCode() : 0;
                Object value = getValue();
                if (value != null) {
                    hashCode = value.hashCode();
                }
                return hashCode2 ^ hashCode;
            default:
                return super.hashCode();
        }
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object newValue) {
        // Both branches throw the same exception, so the entry cannot be changed through setValue
        // in either mode.
        switch (this.switching_field) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.switching_field) {
            case 0:
                // Prints as key=value, for example "a=1", or "null=null" for an entry with both
                // fields null.
                return this.key + "=" + getValue();
            default:
                return super.toString();
        }
    }

    public ReadOnlyEntry() {
        this.switching_field = 1;
    }
}
