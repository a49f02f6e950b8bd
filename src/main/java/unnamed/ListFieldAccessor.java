/*
 * Reads a list field of obj at offset j through UnsafeAccess. If that list is not mutable, it
 * writes a mutable copy back into the field and returns the copy.
 */
package unnamed;

public final class ListFieldAccessor {
    public static MutableList getMutableList(long j, Object obj) {
        MutableList mutableList = (MutableList) UnsafeAccess.getObject(j, obj);
        if (!((ListBase) mutableList).mutable) {
            int size = mutableList.size();
            // The copy's capacity is twice the size, or 10 for an empty list; for example, size 3
            // gives 6.
            if (size == 0) {
                size = 10;
            } else {
                size <<= 1;
            }
            MutableList mutableCopyWithCapacity = mutableList.mutableCopyWithCapacity(size);
            UnsafeAccess.putObject(obj, j, mutableCopyWithCapacity);
            return mutableCopyWithCapacity;
        }
        return mutableList;
    }
}
