/*
 * Shows that SizedLruCache bounds the total of its entries' sizes rather than their number, and
 * that it evicts the least recently used entry when a put goes over the limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachesTest {
    @Test
    public void sizedLruCacheEvictsBySizeNotCount() {
        SizedLruCache cache = new SizedLruCache(10);
        EntryKey a = new EntryKey() { }, b = new EntryKey() { }, c = new EntryKey() { };
        cache.put(a, new SizedEntry(4));
        cache.put(b, new SizedEntry(4));
        // Reading a makes it more recently used than b, so b is the entry that gets evicted.
        cache.get(a);
        cache.put(c, new SizedEntry(3));
        // 11 units went over the limit of 10: the least recently used entry, b, went.
        assertNull(cache.get(b));
        assertEquals(7, cache.size());
        assertEquals(2, cache.snapshot().size());
    }
}
