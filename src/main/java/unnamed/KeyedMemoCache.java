/*
 * Memoizes one entry per input in cacheMap, reusing it while both hash and cacheKey match, and
 * falls back to tempStore's indexed keys on reads.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class KeyedMemoCache {
    public OwnerScope handle;
    public ValueHolder tempStore;
    public KeyedMap cacheMap;

    /**
     * An entry is reused only if its hash and value both match. A stored (7, "a") is returned for
     * (7, "a") but replaced by a new entry for (8, "a").
     */
    public final EntryFunction getOrCreate(int inputHash, Object input, Object cacheKey) {
        KeyedMap cacheMap = this.cacheMap;
        MemoEntry existing = (MemoEntry) cacheMap.get(input);

        if (existing != null && existing.hash == inputHash && Checks.areEqual(existing.value, cacheKey)) {
            return existing.asFunction();
        }

        MemoEntry slot = new MemoEntry();
        slot.owner = this;
        slot.key = input;
        slot.value = cacheKey;
        slot.hash = inputHash;
        VarHandle.storeStoreFence();
        cacheMap.put(input, slot);

        return slot.asFunction();
    }

    /**
     * A null key yields null. Otherwise cacheMap is checked before tempStore, and null also comes
     * back when neither holds the key.
     */
    public final Object lookup(Object key) {
        if (key != null) {
            // Check main cache first
            MemoEntry entry = (MemoEntry) cacheMap.get(key);
            if (entry != null) {
                return entry.value;
            }

            // Check temp store
            IndexedKeys tmpMap = (IndexedKeys) tempStore.get();
            int tmpIndex = tmpMap.indexOf(key);
            if (tmpIndex != -1) {
                return tmpMap.valueAt(tmpIndex);
            }
        }
        return null;
    }
}
