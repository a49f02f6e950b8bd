/*
 * Exercises ComparisonChain, whose result is the first non-zero comparison in the chain. Also
 * exercises ListFieldAccessor, which reaches a message's list field through its raw Unsafe offset
 * and replaces a list that isn't mutable with a mutable copy, writing the copy back into the
 * field. TestList records the capacity it was copied with, so the sizing can be checked: a list of
 * three elements got a capacity of 6, and an empty list got 10.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

public class CollectionsTest {
    @Test
    public void comparisonChainIsDecidedByTheFirstDifference() {
        ComparisonChain start = ComparisonChain.ZERO_CHAIN;
        Comparator<String> byLength = Comparator.comparingInt(String::length);
        assertEquals(0, start.compareInts(3, 3).compareBooleans(true, true)
                .compareWith("ab", "cd", byLength).asInt());
        // Comparing 1 with 2 gives -1 and settles the chain, so the later 9 against 0 is not
        // counted.
        assertEquals(-1, start.compareInts(1, 2).compareInts(9, 0).asInt());
        // compareBooleans orders false before true, so true against false gives 1 once the equal
        // ints have passed.
        assertEquals(1, start.compareInts(2, 2).compareBooleans(true, false)
                .compareBooleansReversed(true, false).asInt());
        // Reversed, true comes first.
        assertEquals(-1, start.compareBooleansReversed(true, false).compareInts(9, 0).asInt());
        assertEquals(1, start.compareWith("abc", "a", byLength).compareBooleans(false, true).asInt());
    }

    @Test
    public void listFieldAccessorMakesTheListFieldMutableOnce() throws Exception {
        Message message = new Message();
        message.items = new TestList(Arrays.asList("a", "b", "c"), false);
        // The accessor reads and writes the items field through this offset, not by its name.
        long offset = UnsafeAccess.UNSAFE.objectFieldOffset(Message.class.getDeclaredField("items"));

        MutableList list = ListFieldAccessor.getMutableList(offset, message);
        assertSame(list, message.items);
        assertEquals(6, ((TestList) list).capacity);
        assertTrue(((ListBase) list).mutable);
        list.add("d");
        assertEquals(Arrays.asList("a", "b", "c", "d"), message.items);
        // The stored list is now mutable, so a second call returns it unchanged instead of copying
        // again.
        assertSame(list, ListFieldAccessor.getMutableList(offset, message));

        TestList empty = new TestList(new ArrayList<>(), false);
        message.items = empty;
        MutableList copy = ListFieldAccessor.getMutableList(offset, message);
        // An empty list that isn't mutable is still replaced, here by a copy with capacity 10.
        assertNotSame(empty, copy);
        assertEquals(10, ((TestList) copy).capacity);
    }

    static final class Message {
        Object items;
    }

    // A repeated field's list, as a generated message keeps it.
    static final class TestList extends ListBase implements MutableList {
        final List<Object> elements;
        int capacity;

        TestList(List<?> elements, boolean mutable) {
            this.elements = new ArrayList<>(elements);
            this.mutable = mutable;
        }

        /**
         * Records the requested capacity. The copy starts out mutable and holds the same elements.
         */
        @Override
        public MutableList mutableCopyWithCapacity(int capacity) {
            TestList copy = new TestList(elements, true);
            copy.capacity = capacity;
            return copy;
        }

        @Override
        public Object get(int index) {
            return elements.get(index);
        }

        @Override
        public int size() {
            return elements.size();
        }

        @Override
        public void add(int index, Object element) {
            elements.add(index, element);
        }
    }
}
