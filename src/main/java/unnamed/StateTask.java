/*
 * StateTask packs many small deferred actions into one Producer. The byte state chosen at
 * construction picks which branch invoke runs, and target, source and extra hold that branch's
 * inputs, which are cast to the types the branch expects. Only state is final: the byte-only
 * constructor leaves the three inputs null, so they must be assigned before invoke for any branch
 * that reads them. Branches read and write Compose State values, layout nodes and lists. Each
 * returns either Unit.INSTANCE for a pure side effect or a computed value such as a Boolean, a
 * list, a SortKey, a Rect or null, a Result, a Bundle or a Page. Any state without its own case
 * runs the default branch.
 */
package unnamed;

import android.view.View;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.statetask.BringIntoViewNode;
import unnamed.statetask.Bundle;
import unnamed.statetask.CompositionHost;
import unnamed.statetask.Context;
import unnamed.statetask.LayoutNode;
import unnamed.statetask.PipelineStage;
import unnamed.statetask.Result;
import unnamed.statetask.Source;
import unnamed.statetask.StationSorter;

public final class StateTask implements Producer {
    /**
     * Fixed for the task's lifetime; every call to invoke dispatches on it, so one instance always
     * performs the same action.
     */
    public final byte state;
    /**
     * The meaning and runtime type of target, source and extra depend on state; a value of the
     * wrong type fails with ClassCastException at the cast inside invoke.
     */
    public Object target;
    public Object source;
    public Object extra;

    /**
     * The State and MutableState parameter types are not kept: the values are stored as Object and
     * cast back per branch.
     */
    public StateTask(Object target, State source, MutableState extra, byte state) {
        this.state = state;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    public StateTask(byte state) {
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (state) {
            // Undoes a listener registration: the attach-state listener is removed from the view,
            // then the registration entry is dropped from the view's tag entries.
            default: {
                View view = (HostView) target;
                Listener listener = (Listener) source;
                Registration registration = (Registration) extra;
                view.removeOnAttachStateChangeListener(listener);
                ViewTags.of(view).entries.remove(registration);
                return Unit.INSTANCE;
            }
            case 0x00: {
                Handle handle = (Handle) target;
                PipelineStage stage = (PipelineStage) source;
                Slot slot = (Slot) extra;
                // The handle runs before the counter update, so the decrement is only seen after
                // the work has finished.
                handle.run();
                AtomicInteger pc = (AtomicCounter) stage.counter;
                int expectedPass = slot.pass;
                int state;
                // decrement only while the 4-bit field at bit 27 matches the expected pass
                do {
                    state = pc.get();
                } while (!pc.compareAndSet(state, ((state >>> 27) & 0xf) == expectedPass ? state - 1 : state));
                return Unit.INSTANCE;
            }
            case 0x01: {
                BringIntoViewNode node = (BringIntoViewNode) target;
                NodeState layoutCoordinates = (NodeState) source;
                Density density = (Density) extra;
                // findRequest yields null when there is nothing to bring into view, and that null
                // is returned as is.
                Rect rect = BringIntoViewNode.findRequest(node, layoutCoordinates, density);
                if (rect != null) {
                    LayoutNode layoutNode = node.layoutNode;
                    if (Longs.equal(layoutNode.placedSize, -1L)) {
                        Debug.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // the xor negates both packed float components of the offset
                    return rect.translate(layoutNode.offsetOf(rect, layoutNode.coordinates(), 0L) ^ 0x8000000080000000L);
                } else
                    return null;
            }
            case 0x02: {
                LayoutNode layoutNode = (LayoutNode) target;
                OffsetState offsetState = (OffsetState) source;
                Config config = (Config) extra;
                PendingRequests pendingRequests = layoutNode.requests;
                while (true) {
                    // Requests are handled from the end of the vector, the most recently added
                    // first.
                    ObjectVector queue = pendingRequests.entries;
                    int size = queue.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    // The rect is read without removing the entry, so a request that cannot be
                    // satisfied stays queued for a later pass.
                    Rect rect = (Rect) ((RequestEntry) queue.items[size]).rectProducer.invoke();
                    // A null rect does not stop the loop: that request is resumed and removed.
                    // Only a non-null rect that tryBringIntoView rejects ends the drain.
                    if (rect == null ? false : !LayoutNode.tryBringIntoView(layoutNode, rect, 0L, 0L, 0x03)) {
                        break;
                    }
                    // The entry is taken off the end of the vector before its continuation is
                    // resumed with Unit.
                    ObjectVector current = pendingRequests.entries;
                    ((RequestEntry) current.removeAt(current.size - 1)).continuation.resume(Unit.INSTANCE);
                }
                // Unlike the queue, a null child rect leaves childRectPending set; it is cleared
                // only after a successful tryBringIntoView.
                if (layoutNode.childRectPending) {
                    Rect rect = (Rect) layoutNode.childRect.invoke();
                    if (rect == null ? false : LayoutNode.tryBringIntoView(layoutNode, rect, 0, 0, 0x03))
                        layoutNode.childRectPending = false;
                }
                // The offset is computed only after the queue and the child rect have been
                // processed, so it reflects every request handled above.
                offsetState.value = layoutNode.computeOffset(config, 0);
                return Unit.INSTANCE;
            }
            case 0x03: {
                FocusTarget focusTarget = (FocusTarget) target;
                String anchorType = (String) source;
                Keyboard keyboard = (Keyboard) extra;
                // Focus is always requested. The keyboard is shown only for the "PrimaryEditable"
                // anchor type and only when a keyboard is present, and the branch returns TRUE
                // either way.
                focusTarget.requestFocus();
                if (anchorType.equals("PrimaryEditable") && keyboard != null) {
                    ((KeyboardImpl) keyboard).show();
                }
                return Boolean.TRUE;
            }
            case 0x06: {
                CompositionHost host = (CompositionHost) target;
                ChangeBatch changes = (ChangeBatch) source;
                SlotCursor cursor = (SlotCursor) extra;
                ChangeRecorder recorder = host.recorder;
                ChangeBatch previousChanges = recorder.changes;
                // Each host and recorder field is saved before it is replaced and restored in a
                // finally block, innermost first, so earlier values come back even when the body
                // throws.
                try {
                    recorder.changes = changes;
                    SlotCursor previousCursor = host.cursor;
                    int[] previousOffsets = host.offsets;
                    PendingUpdates previousPending = host.pending;
                    // offsets and pending are cleared for the duration, while cursor and the
                    // recorder's changes are swapped for the supplied ones and recording is
                    // switched off.
                    host.offsets = null;
                    host.pending = null;
                    try {
                        host.cursor = cursor;
                        boolean previousEnabled = recorder.enabled;
                        try {
                            recorder.enabled = false;
                            throw null;
                        } finally {
                            recorder.enabled = previousEnabled;
                        }
                    } finally {
                        host.cursor = previousCursor;
                        host.offsets = previousOffsets;
                        host.pending = previousPending;
                    }
                } finally {
                    recorder.changes = previousChanges;
                }
            }
            case 0x07: {
                State styleState = (MutableState) target;
                State callbackState = (MutableState) source;
                Producer producer = (Producer) extra;
                Style style = (Style) styleState.getValue();
                Callback callback = (Callback) callbackState.getValue();
                // The producer is invoked once, and its number becomes the key under which the row
                // is stored.
                int intValue = ((Number) producer.invoke()).intValue();
                Result result = new Result();
                Table table = new Table();
                Row row = new Row();
                row.callback = callback;
                row.style = style;
                // The fence keeps the stores to row's fields from being reordered after the store
                // that puts row into table; the second fence does the same for result.table before
                // result is returned.
                VarHandle.storeStoreFence();
                table.put(intValue, row);
                result.table = table;
                VarHandle.storeStoreFence();
                return result;
            }
            case 0x0b: {
                StationSorter sorter = (StationSorter) target;
                MutableState valueState = (MutableState) source;
                MutableState doneState = (MutableState) extra;
                // A null sorter stores null. doneState is set to true only after the value has
                // been written.
                valueState.setValue(sorter != null ? sorter.value : null);
                doneState.setValue(true);
                return Unit.INSTANCE;
            }
            case 0x0d: {
                State stationRepository = (State) target;
                State filterText = (MutableState) source;
                State showInactiveStations = (MutableState) extra;
                // The result is a new list that keeps the source order and holds every element
                // that passes the check below.
                Iterable list = (Iterable) stationRepository.getValue();
                ArrayList filterTo = new ArrayList();
                for (Object element : list) {
                    SortKey it = (SortKey) element;
                    // Only elements equal to SortKeyNone are checked, and only while the
                    // filterText value is false. Such an element is kept only when the station
                    // list has at least one favorite station, so an empty list drops it.
                    if (Intrinsics.areEqual(it, SortKeyNone.INSTANCE) && !((Boolean) filterText.getValue())) {
                        List stations = (List) showInactiveStations.getValue();
                        if (stations != null && stations.isEmpty()) {
                            continue;
                        }
                        boolean anyActive = false;
                        for (Object station : stations) {
                            if (((Station) station).isFavorite) {
                                anyActive = true;
                                break;
                            }
                        }
                        if (!anyActive) {
                            continue;
                        }
                    }
                    filterTo.add(element);
                }
                return (List) filterTo;
            }
            case 0x08: {
                Source valueSource = (Source) target;
                Context context = (Context) source;
                Sink sink = (Sink) extra;
                SourceValue value = (SourceValue) valueSource.getValue();
                Object evaluator = Table.DEFAULT;
                // The table is built from the Spec read from the context scope's state holder
                // together with the current source value.
                Table partialEvaluator = new Table((Spec) ((StateHolder) context.scope.state).getValue(), value);
                Bundle result = new Bundle();
                result.context = context;
                result.value = value;
                result.sink = sink;
                result.table = partialEvaluator;
                // Fences the stores to result's four fields before the reference is returned.
                VarHandle.storeStoreFence();
                return result;
            }
            case 0x0c: {
                ActivityResultLauncher exporter = (ActivityResultLauncher) target;
                State stationOptState = (MutableState) source;
                MutableState outState = (MutableState) extra;
                DateTimeFormatter formatter = Formatters.DATE;
                List value = (List) stationOptState.getValue();
                // A null list throws NullPointerException before any state is written or anything
                // is launched.
                Objects.requireNonNull(value);
                // The text is stored before the launch, and the file name ends with today's
                // date in ISO form (year-month-day).
                outState.setValue(Lists.join(value, "\n\n", null, value.isEmpty() ? "" : "\n", new Formatter((byte) 0x07), 0x1a));
                exporter.launch("omnibeat-track-history-" + LocalDate.now() + ".txt");
                return Unit.INSTANCE;
            }
            case 0x05: {
                TimerSource timerSource = (TimerSource) target;
                MutableState pendingPlayerState = (MutableState) source;
                MutableState isBusyState = (MutableState) extra;
                // The timer's value becomes the pending player, and the busy flag is then cleared.
                pendingPlayerState.setValue((SleepTimerFreePosition) timerSource.value);
                isBusyState.setValue(false);
                return Unit.INSTANCE;
            }
            case 0x0a: {
                Callback callback = (Callback) target;
                NodeState state = (NodeState) source;
                Changed changed = (Changed) extra;
                Canvas drawScope = NodeState.scope;
                callback.invoke(drawScope);
                // Despite its name, transformChanged is true when the last shape equals the
                // current one; outlineChanged is likewise true when the stored bounds equal the
                // new outline's bounds.
                boolean transformChanged = Intrinsics.areEqual(state.lastShape, drawScope.shape);
                boolean invalidationReasonsChanged = state.lastClip != drawScope.clip;
                Region tmpOutline = drawScope.shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope.density);
                drawScope.outline = tmpOutline;
                boolean outlineChanged = Intrinsics.areEqual(state.lastBounds, tmpOutline.bounds());
                // changed reports whether the outline bounds differ from the last stored ones.
                changed.value = !outlineChanged;
                // The cached values are refreshed when the shape differs, the clip flag differs or
                // the bounds differ; when all three match, only initialized is touched.
                if (!transformChanged || invalidationReasonsChanged || !outlineChanged) {
                    state.lastShape = drawScope.shape;
                    state.lastClip = drawScope.clip;
                    Region outline = drawScope.outline;
                    Rect empty = Rect.EMPTY;
                    Rect bounds = outline != null ? outline.bounds() : null;
                    // A null outline stores Rect.EMPTY, so lastBounds is never null after the
                    // first update.
                    state.lastBounds = bounds != null ? bounds : empty;
                    Region region = drawScope.outline;
                    Rect rect = null;
                    if (region != null) {
                        rect = region.bounds();
                    }

                    Rect newRect;
                    if (rect != null) {
                        // The rounded bounds are copied into a new Rect; with no outline,
                        // roundedBounds becomes the same empty rect.
                        RectParams params = RectUtils.rounded(rect);
                        newRect = new Rect(params.left, params.top, params.right, params.bottom);
                    } else {
                        newRect = empty;
                    }
                    state.roundedBounds = newRect;
                    // Invalidation is skipped on the first call, because initialized is set only
                    // afterwards. Later it happens when the clip flag changed, or when clipping is
                    // on and the shape changed.
                    if (state.initialized && (invalidationReasonsChanged || (state.lastClip && !transformChanged)))
                        state.layoutNode.invalidate();
                }
                state.initialized = true;
                return Unit.INSTANCE;
            }
            case 0x09: {
                Function2 action = (Function2) target;
                TimerSource timerSource = (TimerSource) source;
                Key key = (Key) extra;
                Chain chain = (Chain) timerSource.value;
                KeyMap actions = chain.actions;
                if (actions == null) {
                    long[] emptyGroup = MapDefaults.EMPTY_GROUP;
                    // The key map is created lazily on first use and stored on the chain, so later
                    // calls reuse it.
                    actions = new KeyMap();
                    chain.actions = actions;
                }
                Object existing = actions.get(key);
                // Get or create: a repeated key reuses the same Action and creates no second one.
                if (existing == null) {
                    existing = new Action(chain);
                    actions.set(key, existing);
                }
                Action c = (Action) existing;
                // active is cleared before invoke runs with that Action.
                c.active = false;
                action.invoke(c, key);
                return Unit.INSTANCE;
            }
            case 0x0f: {
                Function0 callback = (Function0) target;
                MutableState searchQueryState = (MutableState) source;
                MutableState searchQueryErrorState = (MutableState) extra;
                // All validation and state updates for the submitted query happen inside
                // StationActions.submit.
                StationActions.submit(callback,
                        searchQueryState, searchQueryErrorState);
                return Unit.INSTANCE;
            }
            case 0x0e: {
                ScrollerImpl scroller = (ScrollerImpl) target;
                State sortKeysState = (State) source;
                State sortKeyState = (MutableState) extra;
                SortKey sortKey;
                // A sort key missing from the current list is returned unchanged. Otherwise the
                // first of the scroller's keys found by Lists.firstInOrNull is used, and the
                // current key is kept when that lookup gives null.
                if (((List) sortKeysState.getValue()).contains((SortKey) sortKeyState.getValue())) {
                   List sortKeys = (List) sortKeysState.getValue();
                   sortKey = (SortKey) Lists.firstInOrNull(scroller.keys(), sortKeys);
                   if (sortKey == null) {
                     sortKey = (SortKey) sortKeyState.getValue();
                   }
                } else {
                   sortKey = (SortKey) sortKeyState.getValue();
                }
                return (SortKey) sortKey;
            }
            case 0x04: {
                State pendingPlayerState = (MutableState) target;
                State completableDeferredState = (MutableState) source;
                MutableState isBusyState = (MutableState) extra;
                SleepTimerFreePosition value = (SleepTimerFreePosition) pendingPlayerState.getValue();
                // The callback runs only when a pending value exists, but the busy flag is cleared
                // in both cases.
                if (value != null)
                    ((Callback) completableDeferredState.getValue()).invoke(value);
                isBusyState.setValue(false);
                return Unit.INSTANCE;
            }
            case 0x10: {
                Station2 station = (Station2) target;
                Request request = (Request) source;
                ItemProvider items = (ItemProvider) extra;
                if (station != null) {
                    // A non-null station shifts the request by the distance between the station's
                    // offset and the origin. With no station, no shift is made.
                    request.shift(request.offsetOf(station) - request.origin);
                }

                List current = ListUtils.itemsFor(request, null, request.origin, null);
                Item last = (Item) Lists.lastOrNull(current);
                Integer groupId = null;
                // groupId stays null when the current list is empty, and getItems is then called
                // with null.
                if (last != null) {
                    groupId = last.groupId;
                }

                List others = items.getItems(groupId);

                // When a group is known and more items exist, the first item is replaced by a new
                // Item that keeps its id with a null middle field and the current groupId,
                // followed by the rest. For example, [A, B, C] becomes [Item(A.id, null, g), B,
                // C].
                if (groupId != null && !others.isEmpty()) {

                    Item itemNext = (Item) Lists.first(others);

                    // rest holds every item of others except the first one
                    int remaining = others.size() - 1;
                    List rest;
                    // With a single item there is nothing after the first, so an empty list is
                    // used; with two items, only the last one remains.
                    if (remaining <= 0) {
                        rest = EmptyItems.INSTANCE;
                    } else if (remaining == 1) {
                        rest = ListUtils.listOf(Lists.last(others));
                    } else {
                        ArrayList copy = new ArrayList<>(remaining);
                        // Both paths copy the items from index 1 on in order. Indexing is used
                        // only for random-access lists, and the other path walks a list iterator.
                        if (others instanceof RandomAccess) {
                            int size = others.size();
                            for (int i = 1; i < size; i++) {
                                copy.add(others.get(i));
                            }
                        } else {
                            Iterator iterator = others.listIterator(1);
                            while (iterator.hasNext()) {
                                copy.add(iterator.next());
                            }
                        }
                        rest = copy;
                    }
                    int idNext = itemNext.id;
                    others = Lists.plus(ListUtils.listOf(new Item(idNext, null, groupId)), rest);
                }

                // The page holds the current items followed by the fetched ones. Whether more can
                // be fetched is read from the provider at the moment the page is built.
                ArrayList newItems = Lists.plus(current, others);

                boolean canFetchMore = items.isEnabled();

                return new Page(newItems, canFetchMore);
            }
        }
    }
}
