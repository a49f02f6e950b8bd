/*
 * Checks, under Robolectric, the toolkit's merged lambdas, each of which picks its branch by a
 * case number: StateTask cases, ArtworkLoader collectors, a widget update that scrolls a list, and
 * ScrollOffsetLambda cases. Every StateTask case goes through task, which fills the same three
 * fields, target, source and extra, with different kinds of object for each case. Fakes and
 * callbacks log into events, and the fake layout's fixed answers are what the expected values are
 * traced from. JUnit makes a new instance for each test, so both start fresh every time.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.statetask.BringIntoViewNode
import unnamed.statetask.Bundle
import unnamed.statetask.CompositionHost
import unnamed.statetask.Context
import unnamed.statetask.LayoutNode
import unnamed.statetask.PipelineStage
import unnamed.statetask.Scope
import unnamed.statetask.Source

/** The toolkit's merged lambdas: StateTask's cases, ArtworkLoader's collectors, a list's scroll and a page fade. */
@RunWith(RobolectricTestRunner::class)
class ToolkitLambdasTest {
    /**
     * One list collects every fake's calls, so a test sees their order as well as their values.
     */
    private val events = ArrayList<Any?>()
    private val layout = object : LayoutNode() {
        // The fixed offset is the pair (3, 4), packed as float bits: 3 in the high 32 bits and 4
        // in the low 32.
        override fun offsetOf(rect: Rect, coordinates: Any?, offset: Long) = (3f.toRawBits().toLong() shl 32) or 4f.toRawBits().toLong()
        override fun coordinates() = null
        // This succeeds only for a rect whose left edge is below 5, and it logs every rect it is
        // asked about.
        override fun bringIntoView(rect: Rect) = (rect.left < 5f).also { events.add(rect) }
        override fun computeOffset(config: Config, flags: Int) = "offset"
        override fun invalidate() { events.add("invalidate") }
    }

    /**
     * The int is narrowed to the byte that selects the case, and invoke returns that case's
     * result.
     */
    private fun task(state: Int, target: Any?, source: Any?, extra: Any?) =
        StateTask(state.toByte()).also { it.target = target; it.source = source; it.extra = extra }.invoke()

    @Test
    fun detachedViewDropsItsListenerAndRegistration() {
        val listener = object : Listener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {}
        }
        val view = object : HostView(RuntimeEnvironment.getApplication()) {
            override fun removeOnAttachStateChangeListener(l: OnAttachStateChangeListener?) { events.add(l) }
        }
        val registration = object : Registration {}
        ViewTags.of(view).entries.add(registration)
        // Case 17 is expected to remove the listener from the view once and to drop the
        // registration from the view's tag entries.
        task(17, view, listener, registration)
        assertEquals(listOf<Any?>(listener), events)
        assertTrue(ViewTags.of(view).entries.isEmpty())
    }

    @Test
    fun awaiterCancelCountsDownOnlyInItsPass() {
        // The counter holds 2 shifted left by 27 bits, plus a count of 5 in the low three bits.
        // Across the cancels for slots 2 and 3 there is one decrement, to (2 shl 27) or 4, with
        // the high part unchanged, and the first handle reads 5.
        val counter = AtomicCounter((2 shl 27) or 5)
        task(0, Handle { events.add(counter.get() and 7) }, PipelineStage(counter), Slot(2))
        task(0, Handle {}, PipelineStage(counter), Slot(3))
        assertEquals((2 shl 27) or 4, counter.get())
        assertEquals(listOf<Any?>(5), events)
    }

    @Test
    fun requestedRectIsGivenInTheContainersCoordinates() {
        var requested: Rect? = Rect(1f, 2f, 3f, 4f)
        val node = object : BringIntoViewNode(layout) {
            override fun requestedRect(coordinates: NodeState, density: Density) = requested
        }
        val coordinates = NodeState(layout)
        val density = object : Density {}
        // Until the layout has a placed size, case 1 throws IllegalStateException.
        val failure = runCatching { task(1, node, coordinates, density) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        layout.placedSize = 0L
        // The offset (3, 4) is subtracted from each edge of (1, 2, 3, 4): (1 - 3, 2 - 4, 3 - 3, 4
        // - 4) = (-2, -2, 0, 0).
        assertEquals(Rect(-2f, -2f, 0f, 0f), task(1, node, coordinates, density))
        requested = null
        assertNull(task(1, node, coordinates, density))
    }

    @Test
    fun requestsAreBroughtIntoViewNewestFirstUntilOneCannotBe() {
        val shown = Rect(0f, 0f, 1f, 1f)
        val hidden = Rect(5f, 5f, 6f, 6f)
        val queue = layout.requests.entries
        // Index i holds a rect and a continuation that logs i: hidden is the oldest at 0, a null
        // rect sits at 1, and shown is the newest at 2.
        listOf(hidden, null, shown).forEachIndexed { i, rect -> queue.items[i] = RequestEntry({ rect }, Resumable { events.add(i) }) }
        queue.size = 3
        layout.childRectPending = true
        layout.childRect = { shown }
        val offset = OffsetState()
        task(2, layout, offset, object : Config {})
        // Requests are taken newest first. Shown goes into view and 2 resumes, then the null rect
        // skips the view call and 1 resumes. Hidden fails because its left edge is 5, so the loop
        // stops with it still queued. The pending child rect is then brought into view, its flag
        // is cleared, and the offset is set from computeOffset.
        assertEquals(listOf<Any?>(shown, 2, 1, hidden, shown), events)
        assertEquals(1, queue.size)
        assertFalse(layout.childRectPending)
        assertEquals("offset", offset.value)
    }

    @Test
    fun dropdownAnchorShowsTheKeyboardOnlyWhenEditable() {
        val keyboard = object : KeyboardImpl { override fun show() { events.add("show") } }
        // Both calls return true without showing anything: in the first the anchor is not
        // editable, in the second there is no keyboard.
        assertEquals(true, task(3, FocusTarget(), "PrimaryNotEditable", keyboard))
        assertEquals(true, task(3, FocusTarget(), "PrimaryEditable", null))
        task(3, FocusTarget(), "PrimaryEditable", keyboard)
        assertEquals(listOf<Any?>("show"), events)
    }

    @Test
    fun pendingValuesAreHandedOnAndTheBusyFlagCleared() {
        val position = SleepTimerFreePosition()
        val pending = mutableStateOf<Any?>(null)
        val busy = mutableStateOf<Any?>(true)
        val callback = mutableStateOf<Any?>(Callback { events.add(it) })
        // With nothing pending, case 4 calls no callback but clears busy, so false is the first
        // value logged.
        task(4, pending, callback, busy)
        events.add(busy.value)
        // Busy is set again before case 5 makes the timer source's position pending.
        task(5, TimerSource(position), pending, busy.apply { value = true })
        task(4, pending, callback, busy)
        task(11, unnamed.statetask.StationSorter("key"), pending, busy)
        // The last two entries are pending and busy themselves. Case 4 hands position to the
        // callback, then case 11 leaves the sorter's key pending, and busy ends true.
        assertEquals(listOf<Any?>(false, position, "key", true), events + pending.value + busy.value)
    }

    @Test
    fun movableContentRestoresWhatItSwapped() {
        val before = object : ChangeBatch {}
        val cursor = object : SlotCursor {}
        val offsets = IntArray(1)
        val host = CompositionHost(ChangeRecorder().apply { changes = before })
        host.cursor = cursor
        host.offsets = offsets
        // The case throws NullPointerException while a new batch and cursor are swapped in. Even
        // so, the recorder's changes, its enabled flag, the cursor and the offsets must all be
        // back as they were.
        assertTrue(runCatching { task(6, host, object : ChangeBatch {}, object : SlotCursor {}) }.exceptionOrNull() is NullPointerException)
        assertEquals(listOf(before, true, cursor, offsets), listOf(host.recorder.changes, host.recorder.enabled, host.cursor, host.offsets))
    }

    @Test
    fun tablesAreBuiltFromTheStates() {
        val style = object : Style {}
        val callback = Callback { it }
        // The producer's value, 3, is the row index, and that row holds the values of the style
        // and callback states.
        val result = task(7, mutableStateOf<Any?>(style), mutableStateOf<Any?>(callback), Producer { 3 }) as unnamed.statetask.Result
        val row = (result.table as Table).rows[3]!!
        assertSame(style, row.style)
        assertSame(callback, row.callback)
        val value = object : SourceValue {}
        val context = Context(Scope(StateHolder().apply { this.value = object : Spec {} }))
        val sink = object : Sink {}
        val bundle = task(8, Source { value }, context, sink) as Bundle
        assertEquals(listOf(context, value, sink), listOf(bundle.context, bundle.value, bundle.sink))
    }

    @Test
    fun keyActionIsMadeOnceAndRunInactive() {
        val chain = Chain()
        val key = object : Key {}
        val perform = object : Function2<Any?, Any?, Any?> {
            override fun invoke(action: Any?, key: Any?): Any? = events.add((action as Action).active)
        }
        // The first call creates the action for the key and the second reuses it; perform sees the
        // action inactive both times.
        task(9, perform, TimerSource(chain), key)
        val action = chain.actions!![key]
        task(9, perform, TimerSource(chain), key)
        assertSame(action, chain.actions!![key])
        assertEquals(listOf<Any?>(false, false), events)
    }

    @Test
    fun layerUpdateCachesItsOutlineAndInvalidatesOnAClipChange() {
        val state = NodeState(layout)
        val changed = Changed()
        var clip = true
        // The size packs width 10 and height 20.4 as float bits in the two 32-bit halves, and clip
        // is read from the local on each call.
        val block = Callback { (it as Canvas).apply { this.clip = clip; size = (10f.toRawBits().toLong() shl 32) or 20.4f.toRawBits().toLong() } }
        task(10, block, state, changed)
        assertTrue(changed.value && state.initialized)
        // The height of 20.4 becomes 20 in the rounded bounds.
        assertEquals(Rect(0f, 0f, 10f, 20f), state.roundedBounds)
        task(10, block, state, changed)
        assertFalse(changed.value)
        clip = false
        task(10, block, state, changed)
        assertEquals(listOf<Any?>("invalidate"), events)
    }

    @Test
    fun latestValueCancelsThePreviousRun() = runBlocking {
        val previous = Ref.ObjectRef<kotlinx.coroutines.Job?>()
        val block: suspend (Any?) -> Any? = { events.add(it); awaitCancellation() }
        val loader = ArtworkLoader(0).apply { first = previous; second = this@runBlocking; third = block }
        loader.emit("a")
        // This lets the launched job start and log its value before the next emit.
        yield()
        val first = previous.element!!
        loader.emit("b")
        // Emitting b cancels the first job and waits until that job has finished.
        assertTrue(first.isCancelled && first.isCompleted)
        yield()
        // The block never ends by itself and runBlocking waits for its children, so the last job
        // has to be cancelled here.
        previous.element!!.cancel()
        assertEquals(listOf<Any?>("a", "b"), events)
    }

    @Test
    fun collectorsSetGateAndPickTheirValues() = runBlocking {
        val flag = mutableStateOf<Any?>(null)
        val entry = object : EntryState() {
            override val selection = mutableStateOf<Any?>("b")
            override fun current() = "a"
        }
        val compare = mutableStateOf<(Any?, Any?) -> Boolean>({ a, b -> events.add(a to b) })
        // Emitting false then true leaves flag true and calls compare only once, with current()
        // and the selection: ("a", "b").
        ArtworkLoader(1).apply { first = flag; second = entry; third = compare }.run { emit(false); emit(true) }
        assertEquals(true, flag.value)
        val dropping: suspend (Any?) -> Boolean = { it != 0 }
        val drop = ArtworkLoader(2).apply { first = Ref.BooleanRef(); second = FlowCollector<Any?> { events.add(it) }; third = dropping }
        // The value 1 matches dropping and is dropped. The value 0 does not match, so it and every
        // later value, here 2, go to the collector.
        for (v in listOf(1, 0, 2)) drop.emit(v)
        val page = object : PageTracker() { override val currentIndex = mutableStateOf<Any?>(1) }
        val pick = ArtworkLoader(3).apply { first = page; second = mutableStateOf(listOf("x", "y")); third = mutableStateOf<(Any?) -> Any?>({ events.add(it) }) }
        // With index 1, emit(false) forwards "y". Both emit(true) and index 5, which is past the
        // end of the list, forward nothing.
        pick.emit(true)
        pick.emit(false)
        page.currentIndex.value = 5
        pick.emit(false)
        val target = object : EmittedValueReceiver { override fun receive(value: Any?, extra: Any?, task: Any?) = events.add(listOf(value, extra, task)) }
        ArtworkLoader(5).apply { first = target; second = "extra"; third = CoroutineTask }.emit("v")
        assertEquals(listOf<Any?>("a" to "b", 0, 2, "y", listOf("v", "extra", CoroutineTask)), events)
    }

    @Test
    fun listScrollsToTheItem() = runBlocking {
        val list = LazyListState(mutableStateOf<Any?>(LazyListMeasureResult(2f)))
        // Case 1 makes item 7 the list's first visible item.
        runWidgetUpdate(1, object : ScrollScope {}, list, 7)
        assertEquals(7, list.firstVisibleItemIndex)
    }

    @Test
    fun secondPagerFadesAndListInsertion() {
        val pager = object : ScrollerImpl {
            override fun currentPageOffsetFraction() = 0.1f
            override fun currentPage() = 4
            override fun scrollToPage(page: Int) {}
        }
        // Page 4, fraction 0.1 and offset 1 are expected to give the layer scope 1 - 0.65.
        ScrollOffsetLambda(1).apply { holder = pager; offset = 1 }.invoke(LayerScope { events.add(it) })
        val list = mutableListOf("a", "d")
        // Case 2 inserts the holder's items into the list at index 1 and returns true.
        assertEquals(true, ScrollOffsetLambda(2).apply { holder = listOf("b", "c"); offset = 1 }.invoke(list))
        assertEquals(listOf<Any?>(1f - 0.65f), events)
        assertEquals(listOf("a", "b", "c", "d"), list)
    }
}
