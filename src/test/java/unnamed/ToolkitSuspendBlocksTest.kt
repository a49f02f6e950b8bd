/*
 * Runs SuspendTaskHost and ListMergeCoroutine blocks, each picked by a variant number, as suspend
 * functions of a receiver through run. Each receiver is a hand-built fake that records what the
 * block hands it into seen, and each test checks that list or the fake's own state afterwards.
 * Fakes standing in for suspending calls take the caller's continuation and use go to run a real
 * suspend body on it, so a block can suspend and resume through them. JUnit builds a fresh
 * instance for each test, so seen starts empty every time.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MonotonicFrameClock
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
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

/** SuspendTaskHost's toolkit and flow blocks, run as suspend lambdas on their receivers. */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ToolkitSuspendBlocksTest {
    /**
     * Fakes append in call order, and the assertions compare the whole ordered list, so both extra
     * entries and reordering fail a test.
     */
    private val seen = ArrayList<Any?>()

    /**
     * Casts the block to a one-argument suspend function, so a suspend lambda with a receiver can
     * be called with that receiver as its argument. An object of another shape fails here with
     * ClassCastException.
     */
    private suspend fun run(block: Any, receiver: Any?) = (block as suspend (Any?) -> Any?)(receiver)

    /** Runs block as the suspending body of a call handed this continuation. */
    private fun Continuation<*>.go(block: suspend () -> Any?) =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)

    @Test
    fun inputSessionHoldsItsRequestUntilCancelled() = runBlocking {
        val holder = object : InputSessionHolder { override val request = InputSessionRequest() }
        // Unconfined runs the block on this thread up to its first suspension, so the permit is
        // already taken and the entry set when launch returns, with no yield needed.
        val session = launch(Dispatchers.Unconfined) { run(SuspendTaskHost(holder, null, 2), object : InputSessionScope {}) }
        assertEquals(0, holder.request.lock.availablePermits())
        assertSame(holder.request, holder.request.activeEntry.get()!!.request)
        // The session block never returns by itself: cancelling it must both give the permit back
        // and clear activeEntry.
        session.cancelAndJoin()
        assertEquals(1, holder.request.lock.availablePermits())
        assertNull(holder.request.activeEntry.get())
    }

    @Test
    fun popupFollowsItsAnchorOncePerFrameUntilCancelled() {
        val context = RuntimeEnvironment.getApplication()
        var anchorY = 300
        var frames = 0
        val popup = object : PopupHostView(context) {
            override val anchorView = object : View(context) {
                // Only y changes between frames (300, then 312), so the recorded locationBuffer[1]
                // shows which anchor position each update used.
                override fun getLocationOnScreen(location: IntArray) { location[0] = 40; location[1] = anchorY }
            }
            override fun isAttachedToWindow() = true
            override fun updatePosition() { seen.add(locationBuffer[1]) }
        }
        // Every other frame suspends, so both the resumed and the straight path check the anchor.
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                // frames is incremented before the test, so frames 2, 4 and 6 yield and suspend
                // while 1, 3 and 5 return straight away.
                if (++frames % 2 == 0) yield()
                // The anchor moves before frame 3's callback runs, so the block sees y 312 from
                // frame 3 on.
                if (frames == 3) anchorY = 312
                // Cancelling on frame 6 ends the loop. The expected list has one update per
                // distinct y, 300 from frame 1 and 312 from frame 3, so frames with an unchanged
                // anchor must not reposition.
                if (frames == 6) currentCoroutineContext().job.cancel()
                return onFrame(frames.toLong())
            }
        }
        // The clock sits in runBlocking's context, so the launched block finds it as its
        // MonotonicFrameClock, and join holds the assertion until the cancelled job has finished.
        runBlocking(clock) { launch { run(SuspendTaskHost(popup, null, 3), this) }.join() }
        assertEquals(listOf<Any?>(300, 312), seen)
    }

    @Test
    fun bringIntoViewHandsTheNodeItsBounds() = runBlocking {
        val node = object : StationImporter {
            // Records what the bounds provider returns, so seen shows which rectangle the block
            // passed to the node.
            override fun bringIntoView(bounds: BoundsProvider, c: Continuation<*>): Any? = seen.add(bounds())
        }
        val rect = object : Bounds {}
        run(SuspendTaskHost(node, rect, null, 4), this)
        // The scroll-into-view request (5) as the requester's block launches it beside the responder's.
        val child = object : ImportSource {}
        val responder = object : ImportOptions {
            override fun bringChildIntoView(child: ImportSource, c: Continuation<*>): Any? = seen.add(child)
        }
        (run(ListMergeCoroutine(node, child, responder, { "child rect" }, null, 0), this) as Job).join()
        assertEquals(listOf(rect, child, "child rect"), seen)
    }

    @Test
    fun channelFlowBlocksPassTheValuesOn() = runBlocking {
        val flow = object : BufferedFlow {
            override fun collectTo(producer: ProducerHandle, c: Continuation<*>) =
                c.go { producer.send("a"); producer.send("b") }
        }
        // The four-argument form carries the FlowCollector, so the values the producer sends, "a"
        // and "b", reach it.
        run(SuspendTaskHost(flow, null, FlowCollector { seen.add(it) }, null), this)
        val operator = object : OperatorSource {
            override fun flowCollect(collector: ValueCollector, c: Continuation<*>) = c.go { collector.emit("c") }
        }
        // Here the collector arrives as the receiver rather than as a constructor argument, and
        // gets "c".
        run(SuspendTaskHost(operator, null, 8), FlowCollector<Any?> { seen.add(it) })
        for (variant in listOf<Byte>(7, 14)) {
            // toList drains each produced channel until its block returns and the channel closes,
            // adding "a" and "b" once for variant 7 and once for variant 14.
            seen.addAll(produce(block = SuspendTaskHost(flow, null, variant) as suspend ProducerScope<Any?>.() -> Unit).toList())
        }
        assertEquals(listOf("a", "b", "c", "a", "b", "a", "b"), seen)
    }

    @Test
    fun dismissAnimatesBackThenHidesAndRuns() = runBlocking {
        val visible = SnapshotValue(true)
        val state = object : DismissState {
            override val offsetAnimation = object : OffsetAnimation {
                override val offset = 120f
                // The yield before recording means the block has to wait for the animation to
                // resume before it can go on to hide and run the callback.
                override fun animateBy(delta: Float, c: Continuation<*>) = c.go { yield(); seen.add(delta) }
            }
            override val visibility = object : VisibilityHolder { override val state = visible }
        }
        // The Runnable reads visible when it runs, so false in seen shows the block hid the value
        // before calling it.
        run(SuspendTaskHost(state, Runnable { seen.add(visible.value) }, null, 9), this)
        // -120f is the negated offset: the block animates by exactly the distance that brings the
        // offset back to zero.
        assertEquals(listOf<Any?>(-120f, false), seen)
    }

    private val textManager = object : TextSelectionManager {
        // Multiplying by four makes any offset that was mapped back visibly larger in the result.
        override val offsetMapping = object : OffsetMapper { override fun transformedToOriginal(offset: Int) = offset * 4 }
        override val textState = object : SelectionTextState {
            override fun layoutResult() = object : LayoutResultProxy {
                override val value = object : TextLayoutValue {
                    override val layoutInput = object : TextLayoutInput {
                        override val text = object : TextContent { override val content = "0123456789" }
                    }
                    override fun cursorRect(offset: Int) = "cursor $offset"
                }
            }
        }
        // Start 3 sits in the high 32 bits and end 5 in the low 32 bits.
        override fun currentValue() = object : SelectionValue { override val selection = (3L shl 32) or 5L }
    }

    @Test
    fun cursorIsBroughtIntoViewClampedToTheText() = runBlocking {
        val requester = object : ViewportRequester {
            override fun bringIntoView(bounds: Any, c: Continuation<*>): Any? = seen.add(bounds)
        }
        run(SuspendTaskHost(textManager, requester, null, 10), this)
        // Through the fake mapping both ends fall past the 10-character text (3 gives 12, 5 gives
        // 20), so "cursor 10" shows the offset is clamped to the text length before the rectangle
        // is asked for.
        assertEquals(listOf<Any?>("cursor 10"), seen)
    }

    @Test
    fun pointerBlocksGiveThePointerTheirGesture() = runBlocking {
        val callbacks = object : DragCallbacks {}
        val pointer = object : PointerInputHandle {
            // Each fake records what the block carries: the gesture block's callbacks, or the tap
            // lambda's manager.
            override fun awaitEachGesture(block: GestureBlock, c: Continuation<*>): Any? = seen.add(block.callbacks)
            override fun detectTapGestures(gesture: SelectionGestureLambda, c: Continuation<*>): Any? = seen.add(gesture.manager)
        }
        run(SuspendTaskHost(pointer, textManager, null, 11), this)
        run(SuspendTaskHost(pointer, callbacks, null, 18), this)
        // The order expects variant 11 to reach detectTapGestures with the text manager and
        // variant 18 to reach awaitEachGesture with the drag callbacks.
        assertEquals(listOf(textManager, callbacks), seen)
    }

    @Test
    fun transferHandsTheItemsAndScopeToTheHandler() = runBlocking {
        // The block gets its handler from Services rather than from its arguments, so the fake has
        // to be installed there before the run.
        Services.transferHandler = object : TransferHandler {
            override fun transfer(items: List<*>, scope: TransferScope, c: Continuation<*>): Any? = seen.addAll(listOf(items, scope))
        }
        val scope = object : TransferScope {}
        run(SuspendTaskHost(listOf(1, 2), null, 12), scope)
        assertEquals(listOf(listOf(1, 2), scope), seen)
    }

    @Test
    fun finishedTaskIsReleasedOnce() = runBlocking {
        val job = Job()
        val active = AtomicBoolean(true)
        val registry = object : TaskRegistry {
            // The task's callback records whether active was still set at the moment it ran.
            override val tasks = hashMapOf<Any?, Any?>("source" to RunningTask({ seen.add(active.get()) }, active, job))
        }
        val request = object : TaskRequest { override val source = "source" }
        run(SuspendTaskHost(request, null, 16), registry)
        // The second run finds no entry for "source", so the callback must not run again and seen
        // keeps a single entry.
        run(SuspendTaskHost(request, null, 16), registry)
        assertEquals(listOf<Any?>(true), seen)
        assertFalse(active.get())
        // The task is expected to end up fully released: active cleared, its job cancelled, and
        // its entry removed from the registry.
        assertTrue(job.isCancelled && registry.tasks.isEmpty())
    }

    @Test
    fun observersRunUntilCancelled() = runBlocking {
        val observed = object : ObservedValue {
            // Hands "seen" to the observer, then suspends until cancelled, so the block stays
            // subscribed for the rest of the test.
            override fun observe(observer: ValueObserver, c: Continuation<*>) =
                c.go { observer("seen"); awaitCancellation() }
        }
        val sink = object : ValueSink { override suspend fun emit(value: Any?) { seen.add(value) } }
        val stream = MutableStateFlow<Any?>("first")
        val observer = launch(Dispatchers.Unconfined) { run(SuspendTaskHost(observed, { v: Any? -> seen.add(v) }, null, 19), this) }
        val collector = launch(Dispatchers.Unconfined) { run(SuspendTaskHost(ValueStream(stream), sink, null, 20), this) }
        // Both blocks run Unconfined, so the new value is expected to be collected as soon as it
        // is set, ahead of the cancellations below.
        stream.value = "second"
        observer.cancelAndJoin()
        collector.cancelAndJoin()
        assertEquals(listOf<Any?>("seen", "first", "second"), seen)
    }

    @Test
    fun userScrollRunsTheBlockInTheScrollState() = runBlocking {
        val controller = object : ScrollController {
            override val scrollState = object : ScrollableState {
                // Records the priority, then runs the given block with "scroll scope" as its
                // receiver.
                override fun scroll(priority: ScrollPriority, block: Function2<Any?, Any?, Any?>, c: Continuation<*>) =
                    c.go { seen.add(priority); run(block, "scroll scope") }
            }
        }
        // A plain Function2 of scope and continuation has the raw shape of a suspend lambda with a
        // receiver, so run can call it through its cast.
        val block = object : Function2<Any?, Any?, Any?> { override fun invoke(scope: Any?, completion: Any?): Any? = seen.add(scope) }
        run(SuspendTaskHost(controller, block, null, 21), this)
        assertEquals(listOf(ScrollPriority.UserInput, "scroll scope"), seen)
    }

    @Test
    fun awaitCancelsItsSideJobOnceTheValueComes() = runBlocking {
        val answer = CompletableDeferred<Any?>()
        val pending = object : AwaitableResult {
            override fun await(c: Continuation<*>) = c.go { answer.await() }
        }
        val waiter = launch { seen.add(run(SuspendTaskHost(pending, null, 22), this)) }
        // One yield lets the waiter start, launch its side job and suspend on answer before
        // children is counted.
        yield()
        assertEquals(1, waiter.children.count())
        answer.complete("value")
        // The waiter completes only once its side job is cancelled.
        waiter.join()
        assertEquals(listOf<Any?>("value"), seen)
    }
}
