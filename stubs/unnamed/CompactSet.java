// Stand-in for Guava's CompactHashSet: a set sized for an expected number of elements.
package unnamed;

import java.util.LinkedHashSet;

public final class CompactSet extends LinkedHashSet<Object> {
    private CompactSet(int expectedSize) {
        super(Math.max(expectedSize, 1) * 2);
    }

    public static CompactSet withCapacity(int expectedSize) {
        return new CompactSet(expectedSize);
    }
}
