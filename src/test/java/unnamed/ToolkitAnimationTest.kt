/*
 * JUnit tests for the toolkit's animation, press-interaction and flow-collector helpers, called
 * directly outside any composition. `wheel` runs an AnimateToTargetContinuation body against a
 * fake scroll scope and returns the deltas it dispatched. runStateMachineJob takes a case number
 * and that case's arguments and runs one suspending job inside runBlocking. `collector` builds a
 * TaggedDispatchContinuation for a variant and a target to emit into. Every interaction sent to
 * the sink goes into events, in order, so a test can check both which interactions were sent and
 * their sequence.
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** Animations, press interactions and flow collectors of the UI toolkit. */
class ToolkitAnimationTest {
    private val events = ArrayList<Any?>()
    /**
     * The sink records each interaction it receives into the per-instance events list.
     */
    private val sink = object : MutableInteractionSource { override fun a(interaction: Any?) { events.add(interaction) } }

    private fun wheel(target: Float, vararg queued: Float): List<Float> {
        val dispatched = ArrayList<Float>()
        // The queued deltas are placed in the stepper's incoming queue before the body starts, so
        // the body finds them waiting after it reaches the first target.
        val stepper = Stepper().apply { queued.forEach { incoming.add(it) } }
        val body = AnimateToTargetContinuation(Ref.FloatRef().apply { element = target }, Ref.ObjectRef<Any?>().apply { element = AnimationState(0f) }, Ref.ObjectRef<Any?>(), 2f,
            stepper, 0.05f, object : Spec {}, null)
        // The fake scope consumes each delta whole and records it.
        val scope = object : NestedScrollScope { override fun scrollBy(delta: Float): Float { dispatched.add(delta); return delta } }
        // A body that runs to the end without suspending returns Unit from invoke. A suspension
        // would return a different marker, and the assertion would fail.
        assertSame(Unit, body.invoke(scope, Continuation<Any?>(EmptyCoroutineContext) {}))
        return dispatched
    }

    @Test
    fun smallWheelDeltaIsDispatchedWholeAndTheNextOneFollows() {
        // 1.5 is under the first step of 2, so it goes out in one piece, and then the queued 1
        // follows.
        assertEquals(listOf(1.5f, 1f), wheel(1.5f, 1f))
    }

    @Test
    fun largeWheelDeltaIsSteppedThenTweened() {
        val dispatched = wheel(10f)
        assertEquals(2f, dispatched[0])
        // 8 left at speed 0.05 is 160 ms, capped at 100: frames every 16 ms, and a last change
        // under half a pixel is not dispatched.
        assertEquals(7, dispatched.size)
        // The 0.5 tolerance covers the final change of under half a pixel that is not dispatched.
        assertEquals(10f, dispatched.sum(), 0.5f)
    }

    @Test
    fun switchThumbSnapsWhilePressedElseAnimates() = runBlocking {
        val normal = TimingSpec(100, Easings.LinearEasing, 2)
        val thumb = ThumbNode().apply { animationSpec = normal; B = TaskHelper(); C = TaskHelper() }
        animateValue(0, thumb, 12f)
        assertSame(normal, thumb.C.spec)
        assertEquals(12f, thumb.C.d())
        thumb.isPressed = true
        // While pressed, case 1 moves the value with the snap spec instead of the normal one.
        animateValue(1, thumb, 4f)
        assertSame(AnimationSpecs.snap, thumb.B.spec)
        // The last call only has to finish without throwing once that holder is cleared.
        thumb.C = null
        animateValue(0, thumb, 1f)
    }

    @Test
    fun animationScopeCancelsBeforeItsCallbackAndConvertsItsVelocity() {
        var runningWhenDismissed: Any? = null
        val velocity = AnimationVector(1f, 2f)
        lateinit var scope: TransitionHolder
        // The converter sums the vector's values, so the velocity (1, 2) resolves to 3. The
        // callback records the running state at the moment it is called.
        scope = TransitionHolder(0f, TwoWayConverter { (it as AnimationVector).values.sum() }, velocity, 0L, 5f, 0L,
            { runningWhenDismissed = scope.startTime.value })
        assertEquals(3f, scope.resolveValue())
        // The scope holds its own vector rather than the one passed in.
        assertNotSame(velocity, scope.spec)
        assertEquals(true, scope.startTime.value)
        scope.dismiss()
        // dismiss clears the running state before it calls the callback, so the callback sees
        // false.
        assertEquals(false, runningWhenDismissed)
    }

    @Test
    fun tapEmitsPressThenReleaseAfterCancellingTheDelay() = runBlocking {
        val delay = Job()
        // Case 0 cancels the delay job, then emits a Press at position 7 and a Release of that
        // same press.
        runStateMachineJob(0, null, delay, sink, 7L)
        assertTrue(delay.isCancelled)
        val press = events[0] as PressInteraction.Press
        assertEquals(7L, press.pressPosition)
        assertSame(press, (events[1] as PressInteraction.Release).press)
    }

    @Test
    fun newPressCancelsTheOneHeld() = runBlocking {
        val held = SnapshotValue(null)
        runStateMachineJob(4, null, held, sink, 1L)
        val first = held.value as PressInteraction.Press
        // Case 4 keeps the current press in held. A second press first emits Cancel for the held
        // press, then emits and stores the new one.
        runStateMachineJob(4, null, held, sink, 2L)
        assertSame(first, (events[1] as PressInteraction.Cancel).press)
        assertEquals(2L, (events[2] as PressInteraction.Press).pressPosition)
        assertSame(events[2], held.value)
    }

    @Test
    fun frameIsSentAtTheClockTimeOrAtOnce() = runBlocking {
        // The clock reports 42 as its current time.
        val clock = InteractiveFrameClock { 42L }
        val frames = ArrayList<Any?>()
        val broadcast = clock.baseClock
        broadcast.awaiters.add(ObjectFunction { frames.add(it) })
        // With these two distinct values the frame is sent at the clock's time, 42.
        runStateMachineJob(1, Ref.LongRef().apply { element = 1_000_000L }, Ref.LongRef().apply { element = 3_000_000L }, clock, 9L)
        broadcast.awaiters.add(ObjectFunction { frames.add(it) })
        // With equal values the frame is sent at once with the given time, 9.
        runStateMachineJob(1, Ref.LongRef().apply { element = 5L }, Ref.LongRef().apply { element = 5L }, clock, 9L)
        assertEquals(listOf<Any>(42L, 9L), frames)
        assertEquals(9L, clock.o)
    }

    @Test
    fun itemPlacementSnapsToTheDeltaThenAnimatesBack() = runBlocking {
        var layerChanges = 0
        val item = LazyLayoutItemAnimation().apply { c = { layerChanges++ }; g = true; h.value = true }
        val spec = TimingSpec(300, Easings.LinearEasing, 2)
        // The delta packs 4 into the high 32 bits and 6 into the low 32 bits.
        val delta = (4L shl 32) or 6L
        // Case 2 snaps the offset to the delta, then animates it back to zero with the given spec;
        // layerChanges counts the callback calls.
        runStateMachineJob(2, null, item, spec, delta)
        assertEquals(IntOffset(0L), item.p.d())
        assertSame(spec, item.p.spec)
        assertEquals(2, layerChanges)
        assertEquals(false, item.h.value)
        assertFalse(item.g)
    }

    @Test
    fun intervalGoesToTheOwnerWhenSetAndTheLevelAlways() = runBlocking {
        val seen = ArrayList<Any?>()
        val level = object : ReceivedLevel {}
        val owner = IntervalOwner()
        val receiver = object : LevelReceiver { override fun a(level: ReceivedLevel) { seen.add(level) } }
        // Without a handler on the owner, only the level reaches the receiver.
        runStateMachineJob(3, owner, receiver, level, 5L)
        owner.z = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = seen.add(p1) }
        // Once a handler is set, it gets the boxed 6 before the receiver gets the level again.
        runStateMachineJob(3, owner, receiver, level, 6L)
        assertEquals(listOf(level, PackedLong.box(6L), level), seen)
    }

    /**
     * The variant byte selects what emit does with target.
     */
    private fun collector(variant: Int, target: Any?) =
        TaggedDispatchContinuation(variant.toByte()).apply { this.target = target }

    @Test
    fun interactionsInProgressAreTracked() = runBlocking {
        val interactions = mutableStateListOf<Any?>()
        val collector = collector(1, interactions)
        val press = PressInteraction.Press(0L)
        val hover = HoverInteraction.Enter()
        collector.emit(press)
        collector.emit(hover)
        collector.emit(FocusInteraction.Focus())
        collector.emit(PressInteraction.Release(press))
        collector.emit(HoverInteraction.Exit(hover))
        // Release and Exit remove the Press and Enter they refer to, so only the focus is still in
        // progress.
        assertEquals(1, interactions.size)
        assertTrue(interactions[0] is FocusInteraction.Focus)
    }

    @Test
    fun collectorsStoreWhatIsEmitted() = runBlocking {
        val channel = ClosableChannel()
        // Variant 2 closes the channel on any emit, even a null value.
        collector(2, channel).emit(null)
        assertTrue(channel.state.get() is ChannelClosed)
        val floats = FloatStateHolder()
        // Variant 4 stores the emitted number as a float.
        collector(4, floats).emit(2.5)
        assertEquals(2.5f, floats.floatState.floatValue)
        val produced = mutableStateOf<Any?>(null)
        collector(6, produced).emit("art")
        assertEquals("art", produced.value)
        val station = object : StoredItem {}
        val state = SnapshotValue(null)
        collector(7, state).emit(station)
        assertSame(station, state.value)

        val first = Ref.ObjectRef<Any?>()
        try {
            // Variant 3 stores the first value, then ends the flow by throwing AbortFlowException.
            // The exception is matched by its simple name.
            collector(3, first).emit("head")
            fail()
        } catch (abort: Throwable) {
            assertEquals("AbortFlowException", abort.javaClass.simpleName)
        }
        assertEquals("head", first.element)
    }

    @Test
    fun pagerSettlesBackOnItsPageWhenScrollingStops() = runBlocking {
        val settled = ArrayList<Int>()
        val pager = object : PagerState {
            var offset = 0.3f
            override fun currentPageOffsetFraction() = offset
            override fun currentPage() = 2
            override fun scrollToPage(page: Int) { settled.add(page) }
        }
        val collector = collector(5, pager)
        // true marks scrolling, and nothing settles while it lasts.
        collector.emit(true)
        // When scrolling stops at offset 0.3, the pager scrolls back to its current page, 2.
        collector.emit(false)
        pager.offset = 0.0005f
        // At an offset this near zero no scroll is made, so only one settle is recorded.
        collector.emit(false)
        assertEquals(listOf(2), settled)
    }
}
