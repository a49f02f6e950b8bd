/*
 * Read-only list over an Enum array with constant-time lookups. contains, indexOf and lastIndexOf
 * do not scan the array. Each reads the slot at the element's ordinal and succeeds only when that
 * slot holds the same constant, compared by identity. A constant stored at any other index is
 * therefore reported absent, and indexOf and lastIndexOf always agree.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class ImmutableEnumList extends AbstractImmutableList implements ImmutableCollection, RandomAccess, Serializable {
    public Enum[] elements;

    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum element = (Enum) obj;
            Enum[] enumArr = this.elements;
            int ordinal = element.ordinal();
            Enum result = null;
            // For example, with elements [A, B, C] of ordinals 0 to 2, contains(C) reads slot 2
            // and returns true; with elements [B], contains(B) reads slot 1, which is out of
            // range, and returns false.
            if (ordinal >= 0 && ordinal < enumArr.length) {
                result = enumArr[ordinal];
            }
            if (result == element) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.elements;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // Out-of-range indexes, negative ones included, go to Preconditions with a message built
        // from the index and the size.
        Preconditions.throwIndexOutOfBounds(Strings.indexMessage(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        Enum found;
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        Enum[] enumArr = this.elements;
        if (ordinal >= 0 && ordinal < enumArr.length) {
            found = enumArr[ordinal];
        } else {
            found = null;
        }
        if (found == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        Enum found;
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        Enum[] enumArr = this.elements;
        if (ordinal >= 0 && ordinal < enumArr.length) {
            found = enumArr[ordinal];
        } else {
            found = null;
        }
        if (found == element) {
            return ordinal;
        }
        return -1;
    }

    public ImmutableEnumList() {
        super(0);
    }
}
