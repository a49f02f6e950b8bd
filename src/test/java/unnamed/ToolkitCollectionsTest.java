/*
 * Tests the toolkit's collection and holder types by building them directly and setting their
 * fields. ArrayPersistentList is a minimal ImmutableListBase over an array, so the base class's
 * contains, subList and plusAll can be checked through it. Later tests cover ReadOnlyEntry
 * equality, which emitter reaches a listener, disposal order, pipeline rebuilding, error delivery
 * through an executor, redraw scheduling and BackHandlerKey value semantics. The last tests cover
 * MergeFunction's saving of text values and state tables into lists and maps, reached through
 * `save`.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/** The UI toolkit's persistent list and map entry, and the runtime's small holders. */
public class ToolkitCollectionsTest {
    /** A persistent list over an array; its builder copies the elements and builds a new list. */
    static final class ArrayPersistentList extends ImmutableListBase {
        final Object[] elements;

        /**
         * With varargs, each call site gets its own new array, which the list keeps as its
         * elements.
         */
        ArrayPersistentList(Object... elements) { this.elements = elements; }

        public Object get(int index) { return elements[index]; }
        public int size() { return elements.length; }

        public ListBuilder newBuilder() {
            // The builder starts as a copy of the elements, and build takes a new array through
            // toArray, so a built list shares no array with its source.
            class Builder extends ArrayList implements ListBuilder {
                public ImmutableListBase build() { return new ArrayPersistentList(toArray()); }
            }
            Builder builder = new Builder();
            builder.addAll(Arrays.asList(elements));
            return builder;
        }

        /**
         * The remaining operations throw, so any base-class path that reaches them fails the test.
         */
        public ImmutableListBase filter(ElementPredicate predicate) { throw new UnsupportedOperationException(); }
        public ImmutableListBase plus(Object element) { throw new UnsupportedOperationException(); }
        public ImmutableListBase removeAt(int index) { throw new UnsupportedOperationException(); }
        public ImmutableListBase withElementAt(int index, Object element) { throw new UnsupportedOperationException(); }
        public ImmutableListBase setElementAt(int index, Object element) { throw new UnsupportedOperationException(); }
    }

    @Test
    public void persistentListContainsSubListAndPlusAll() {
        ArrayPersistentList list = new ArrayPersistentList("a", null, "c");
        // contains compares a null element correctly.
        assertTrue(list.contains(null));
        assertFalse(list.contains("b"));
        assertTrue(list.containsAll(Arrays.asList("c", "a")));
        assertFalse(list.containsAll(Arrays.asList("a", "b")));
        // An empty list contains every element of an empty collection.
        assertTrue(new ArrayPersistentList().containsAll(Collections.emptyList()));
        assertEquals(Arrays.asList(null, "c"), list.subList(1, 3));

        ImmutableListBase longer = list.plusAll(Arrays.asList("d", "e"));
        assertEquals(Arrays.asList("a", null, "c", "d", "e"), longer);
        // plusAll returns a new list and leaves the receiver's three elements unchanged.
        assertEquals(3, list.size());
    }

    @Test
    public void entryEqualsAnyMapEntryAndIsReadOnly() {
        ReadOnlyEntry entry = new ReadOnlyEntry("k", 7);
        AbstractMap.SimpleEntry<Object, Object> same = new AbstractMap.SimpleEntry<>("k", 7);
        // The entry is equal to any map entry with an equal key and value, and its hash matches
        // SimpleEntry's.
        assertTrue(entry.equals(same));
        assertEquals(same.hashCode(), entry.hashCode());
        assertFalse(entry.equals(new AbstractMap.SimpleEntry<>("k", 8)));
        assertEquals("k=7", entry.toString());
        try {
            entry.setValue(8);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // A subclass's getValue takes part in equality and hashing.
        ReadOnlyEntry live = new ReadOnlyEntry("k", 1) {
            @Override
            public Object getValue() { return 7; }
        };
        assertTrue(live.equals(same));
        assertEquals(same.hashCode(), live.hashCode());
        // The no-arg kind keeps Object's identity equality.
        ReadOnlyEntry plain = new ReadOnlyEntry();
        assertFalse(plain.equals(new ReadOnlyEntry()));
        assertTrue(plain.equals(plain));
    }

    @Test
    public void onlyTheNewestEmitterReachesTheListener() {
        ChannelQueue owner = new ChannelQueue();
        List<Signal> seen = new ArrayList<>();
        SignalListener listener = (current, previous) -> seen.add(current);
        SignalEmitter first = new SignalEmitter(owner, listener);
        SignalEmitter second = new SignalEmitter(owner, listener);
        owner.activeEmitter.set(first);
        Signal a = new Signal();
        // Only the emitter set as the owner's activeEmitter forwards a signal; the listener gets
        // the current signal.
        first.dispatch(a, null);
        owner.activeEmitter.set(second);
        // After the switch, first is no longer the active emitter, so its signal is dropped.
        first.dispatch(new Signal(), a);
        Signal b = new Signal();
        second.dispatch(b, a);
        assertEquals(Arrays.asList(a, b), seen);
    }

    @Test
    public void stateHolderIsReadThroughItsReader() {
        StateHolder holder = new StateHolder();
        // The holder is read through its StateReader interface, which returns the value field.
        StateReader reader = holder;
        holder.value = "spec";
        assertEquals("spec", reader.getValue());
    }

    @Test
    public void disposeRemovesThenDisposesEachEntryInUse() {
        CompositeDisposable composite = new CompositeDisposable();
        List<String> order = new ArrayList<>();
        Set<Object> pending = new HashSet<>();
        composite.disposables = pending;
        Entry[] entries = new Entry[3];
        for (int i = 0; i < 3; i++) {
            String name = "d" + i;
            Disposable disposable = new Disposable() {
                public void onStart() { }
                public void onStop() { }
                public void dispose() { order.add(name + (pending.contains(this) ? " pending" : " removed")); }
            };
            pending.add(disposable);
            entries[i] = new Entry();
            entries[i].disposable = disposable;
        }
        composite.entries = new DisposableEntries();
        composite.entries.elements = entries;
        // size 2 limits disposal to the first two entries, so the third stays in pending.
        composite.entries.size = 2;
        composite.dispose();
        // Each disposable is removed from pending before its dispose runs, so both report removed.
        assertEquals(Arrays.asList("d0 removed", "d1 removed"), order);
        assertEquals(Collections.singleton(entries[2].disposable), pending);
    }

    @Test
    public void pipelineIsRebuiltForAnotherInputOrWhenStale() {
        PipelineHolder holder = new PipelineHolder(new PipelineConfig(), new Source(), true, null, null);
        // The first call builds a pipeline. A second call with the same direction reuses it.
        holder.getOrRebuild(LayoutDir.Ltr);
        PipelineStage first = (PipelineStage) holder.pipeline;
        holder.getOrRebuild(LayoutDir.Ltr);
        assertSame(first, holder.pipeline);
        // A different direction causes a rebuild, and the new stage is enabled.
        holder.getOrRebuild(LayoutDir.Rtl);
        PipelineStage second = (PipelineStage) holder.pipeline;
        assertNotSame(first, second);
        assertTrue(second.enabled);
        second.stale = true;
        // A stale stage is replaced even for the same direction.
        holder.getOrRebuild(LayoutDir.Rtl);
        assertNotSame(second, holder.pipeline);
    }

    @Test
    public void errorCodeReachesDiagnosticsThroughTheExecutor() {
        List<Object> received = new ArrayList<>();
        class Diagnostics extends Source implements AssetListener {
            public void onCompressedAsset() { received.add("compressed"); }
            public void onResultReceived(int code, Object data) { received.add(code); received.add(data); }
        }
        List<Runnable> queued = new ArrayList<>();
        PipelineHolder holder = new PipelineHolder();
        holder.source = new Diagnostics();
        holder.executor = (java.util.concurrent.Executor) queued::add;
        java.io.IOException error = new java.io.IOException("no profile");
        // The error is posted to the executor, so nothing reaches the source until the queued task
        // runs.
        holder.dispatchError(7, error);
        assertTrue(received.isEmpty());
        queued.get(0).run();
        assertEquals(Arrays.asList(7, error), received);
    }

    @Test
    public void detachedHostRedrawsOnlyWhenHostedOrDirty() {
        List<Integer> reasons = new ArrayList<>();
        ViewHost host = new ViewHost();
        host.renderer = reasons::add;
        ViewRedrawHelper helper = new ViewRedrawHelper();
        helper.target = host;
        // A host that is neither hosted nor dirty is not redrawn.
        helper.scheduleRedraw();
        assertTrue(reasons.isEmpty());
        host.dirty = true;
        // Once the host is dirty, the renderer is called once with reason 2.
        helper.scheduleRedraw();
        assertEquals(Collections.singletonList(2), reasons);
    }

    @Test
    public void backHandlerKeysAreEqualByOwnerAndKey() {
        BackHandlerKey key = backKey("owner", 5);
        assertEquals(backKey("owner", 5), key);
        // The hash is 31 times the owner's hash plus the hash of the long 5, which is 5.
        assertEquals(31 * "owner".hashCode() + 5, key.hashCode());
        assertNotEquals(backKey("owner", 6), key);
        assertNotEquals(backKey("other", 5), key);
        assertEquals("BackHandlerInfo(owner=owner, compositeKey=5)", key.toString());
    }

    private static BackHandlerKey backKey(Object owner, long compositeKey) {
        BackHandlerKey key = new BackHandlerKey();
        key.owner = owner;
        key.compositeKey = compositeKey;
        return key;
    }

    private static Object save(int state, Object value) {
        // The byte selects what MergeFunction saves, and the first argument is not used here.
        return new MergeFunction((byte) state).invoke(null, value);
    }

    @Test
    public void textValuesAreSavedInTheirListForms() {
        PackedRange range = new PackedRange();
        range.packed = 0x0000000500000009L;
        // The high 32 bits hold 5 and the low 32 bits hold 9, which are saved in that order.
        assertEquals(Arrays.asList(5, 9), save(11, range));
        assertEquals(Boolean.FALSE, save(18, TextUnit.box(TextUnit.UNSPECIFIED)));
        // The high word holds 1 and the low word holds the bits of 16f, so the value is saved as
        // [16f, 1].
        long sixteenSp = 0x100000000L | Float.floatToIntBits(16f);
        assertEquals(Arrays.asList(16f, 1), save(18, TextUnit.box(sixteenSp)));
        // This packed value is saved as FALSE rather than as a list.
        assertEquals(Boolean.FALSE, save(21, OffsetValue.box(0x7FC000007FC00000L)));
        // The mask keeps the negative -4's bits from sign-extending over the high word that holds
        // 3.
        long offset = (long) Float.floatToIntBits(3f) << 32 | Float.floatToIntBits(-4f) & 0xffffffffL;
        assertEquals(Arrays.asList(3f, -4f), save(21, OffsetValue.box(offset)));
    }

    @Test
    public void annotatedStringIsSavedWithItsTypedRanges() {
        StringValue note = new StringValue();
        note.value = "live";
        Range noteRange = new Range();
        noteRange.item = note;
        noteRange.end = 4;
        noteRange.tag = "t";
        LinkValue link = new LinkValue();
        link.target = "https://example.org";
        Range linkRange = new Range();
        linkRange.item = link;
        linkRange.start = 5;
        linkRange.end = 9;
        linkRange.tag = "";
        PipelineConfig text = new PipelineConfig();
        text.content = "live radio";
        text.ranges = Arrays.asList(noteRange, linkRange);
        // Each range is saved as [type, payload, start, end, tag]. The note's start was not set
        // and is saved as 0, and a link's payload is its target followed by false.
        assertEquals(Arrays.asList("live radio", Arrays.asList(
                Arrays.asList(AnnotationType.String, "live", 0, 4, "t"),
                Arrays.asList(AnnotationType.Link, Arrays.asList("https://example.org", false), 5, 9, ""))),
                save(3, text));
        Range unknown = new Range();
        unknown.item = "plain";
        try {
            // Case 22 throws for an item that is neither a string nor a link.
            save(22, unknown);
            fail();
        } catch (kotlin.NoWhenBranchMatchedException expected) {
        }
    }

    @Test
    public void holderSavesTheSnapshotsOfItsLiveEntries() {
        java.util.Map<Object, Object> values = new java.util.HashMap<>();
        values.put("b", "old");
        SavedState state = new SavedState();
        state.values = values;
        state.entries = new ScatterTable();
        state.entries.keys = new Object[] {"a", null, "b", null, null, null, null, null};
        StateEntry saving = () -> Collections.singletonMap("x", 1);
        StateEntry empty = Collections::emptyMap;
        state.entries.values = new Object[] {saving, null, empty, null, null, null, null, null};
        // Control bytes, lowest first: slot 0 and slot 2 in use, the others empty (0x80).
        state.entries.metadata = new long[] {0x8080808080028001L, 0x8080808080808080L};
        // Only the live entry under "a" with a non-empty snapshot is saved. The stale "old" under
        // "b" in values does not appear.
        assertEquals(Collections.singletonMap("a", Collections.singletonMap("x", 1)), save(1, state));
        state.entries.values[0] = empty;
        // When every snapshot is empty, nothing is saved and the result is null.
        assertEquals(null, save(1, state));
    }
}
