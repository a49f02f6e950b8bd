/*
 * LRU cache that weighs each entry by its SizedEntry.size, so n caps the summed sizes, not the
 * entry count.
 */
package unnamed;

import android.util.LruCache;

public final class SizedLruCache extends LruCache {
    public SizedLruCache(int n) {
        super(n);
    }

    @Override
    public final int sizeOf(Object oKey, Object oValue) {
        EntryKey key = (EntryKey) oKey;
        SizedEntry value = (SizedEntry) oValue;
        key.getClass();
        value.getClass();

        return value.size;
    }
}
