// Stand-in for Guava's HashMultimap as the session keeps subscriptions in it: each key maps to a
// set of values.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class KeyIndex {
    public final Map entries = new HashMap();
    // The expected number of values per key, the size a key's new set starts with.
    public int capacity = 2;
    // The number of key-value pairs.
    public int count;

    public boolean put(Object key, Object value) {
        Collection values = (Collection) entries.get(key);
        if (values == null) {
            values = CompactSet.withCapacity(capacity);
            entries.put(key, values);
        }
        if (values.add(value)) {
            count++;
            return true;
        }
        return false;
    }

    public Set get(Object key) {
        Collection values = (Collection) entries.get(key);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet(values));
    }

    /** Removes one key-value pair. */
    public boolean dispatch(Object key, Object value) {
        Collection values = (Collection) entries.get(key);
        if (values == null || !values.remove(value)) {
            return false;
        }
        count--;
        if (values.isEmpty()) {
            entries.remove(key);
        }
        return true;
    }
}
