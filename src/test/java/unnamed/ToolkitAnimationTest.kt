package unnamed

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
    private val sink = object : y62 { override fun a(interaction: Any?) { events.add(interaction) } }

    private fun wheel(target: Float, vararg queued: Float): List<Float> {
        val dispatched = ArrayList<Float>()
        val stepper = Stepper().apply { queued.forEach { incoming.add(it) } }
        val body = AnimateToTargetContinuation(by2().apply { j = target }, ey2().apply { j = ne(0f) }, ey2(), 2f,
            stepper, 0.05f, object : Spec {}, null)
        val scope = object : v63 { override fun scrollBy(delta: Float): Float { dispatched.add(delta); return delta } }
        assertSame(Unit, body.f(scope, Continuation<Any?>(EmptyCoroutineContext) {}))
        return dispatched
    }

    @Test
    fun smallWheelDeltaIsDispatchedWholeAndTheNextOneFollows() {
        assertEquals(listOf(1.5f, 1f), wheel(1.5f, 1f))
    }

    @Test
    fun largeWheelDeltaIsSteppedThenTweened() {
        val dispatched = wheel(10f)
        assertEquals(2f, dispatched[0])
        // 8 left at speed 0.05 is 160 ms, capped at 100: frames every 16 ms, and a last change
        // under half a pixel is not dispatched.
        assertEquals(7, dispatched.size)
        assertEquals(10f, dispatched.sum(), 0.5f)
    }

    @Test
    fun switchThumbSnapsWhilePressedElseAnimates() = runBlocking {
        val normal = TimingSpec(100, fl0.b, 2)
        val thumb = qz3().apply { z = normal; B = TaskHelper(); C = TaskHelper() }
        animateValue(0, thumb, 12f)
        assertSame(normal, thumb.C.spec)
        assertEquals(12f, thumb.C.d())
        thumb.A = true
        animateValue(1, thumb, 4f)
        assertSame(us3.f, thumb.B.spec)
        thumb.C = null
        animateValue(0, thumb, 1f)
    }

    @Test
    fun animationScopeCancelsBeforeItsCallbackAndConvertsItsVelocity() {
        var runningWhenDismissed: Any? = null
        val velocity = se(1f, 2f)
        lateinit var scope: TransitionHolder
        scope = TransitionHolder(0f, e44 { (it as se).values.sum() }, velocity, 0L, 5f, 0L,
            Callback2 { runningWhenDismissed = scope.startTime.value })
        assertEquals(3f, scope.resolveValue())
        assertNotSame(velocity, scope.spec)
        assertEquals(true, scope.startTime.value)
        scope.dismiss()
        assertEquals(false, runningWhenDismissed)
    }

    @Test
    fun tapEmitsPressThenReleaseAfterCancellingTheDelay() = runBlocking {
        val delay = Job()
        runStateMachineJob(0, null, mh3(delay), sink, 7L)
        assertTrue(delay.isCancelled)
        val press = events[0] as ku2
        assertEquals(7L, press.position)
        assertSame(press, (events[1] as lu2).a)
    }

    @Test
    fun newPressCancelsTheOneHeld() = runBlocking {
        val held = SnapshotValue(null)
        runStateMachineJob(4, null, held, sink, 1L)
        val first = held.value as ku2
        runStateMachineJob(4, null, held, sink, 2L)
        assertSame(first, (events[1] as ju2).a)
        assertEquals(2L, (events[2] as ku2).position)
        assertSame(events[2], held.value)
    }

    @Test
    fun frameIsSentAtTheClockTimeOrAtOnce() = runBlocking {
        val clock = rc1 { 42L }
        val frames = ArrayList<Any?>()
        val broadcast = clock.l.l as nk
        broadcast.awaiters.add(ObjectFunction { frames.add(it) })
        runStateMachineJob(1, dy2().apply { j = 1_000_000L }, dy2().apply { j = 3_000_000L }, clock, 9L)
        broadcast.awaiters.add(ObjectFunction { frames.add(it) })
        runStateMachineJob(1, dy2().apply { j = 5L }, dy2().apply { j = 5L }, clock, 9L)
        assertEquals(listOf<Any>(42L, 9L), frames)
        assertEquals(9L, clock.o)
    }

    @Test
    fun itemPlacementSnapsToTheDeltaThenAnimatesBack() = runBlocking {
        var layerChanges = 0
        val item = nj1().apply { c = Callback2 { layerChanges++ }; g = true; h.value = true }
        val spec = TimingSpec(300, fl0.b, 2)
        val delta = (4L shl 32) or 6L
        runStateMachineJob(2, null, item, spec, delta)
        assertEquals(cc1(0L), item.p.d())
        assertSame(spec, item.p.spec)
        assertEquals(2, layerChanges)
        assertEquals(false, item.h.value)
        assertFalse(item.g)
    }

    @Test
    fun intervalGoesToTheOwnerWhenSetAndTheLevelAlways() = runBlocking {
        val seen = ArrayList<Any?>()
        val level = object : gv3 {}
        val owner = hv3()
        val receiver = object : nv3 { override fun a(level: gv3) { seen.add(level) } }
        runStateMachineJob(3, owner, receiver, level, 5L)
        owner.z = object : h00 { override fun f(p1: Any?): Any? = seen.add(p1) }
        runStateMachineJob(3, owner, receiver, level, 6L)
        assertEquals(listOf(level, zb2.a(6L), level), seen)
    }

    private fun collector(variant: Int, target: Any?) =
        TaggedDispatchContinuation(variant.toByte()).apply { this.target = target }

    @Test
    fun interactionsInProgressAreTracked() = runBlocking {
        val interactions = eg3()
        val collector = collector(1, interactions)
        val press = ku2(0L)
        val hover = x51()
        collector.k(press)
        collector.k(hover)
        collector.k(sv0())
        collector.k(lu2(press))
        collector.k(y51(hover))
        assertEquals(1, interactions.size)
        assertTrue(interactions[0] is sv0)
    }

    @Test
    fun collectorsStoreWhatIsEmitted() = runBlocking {
        val channel = g90()
        collector(2, channel).k(null)
        assertTrue(channel.g.i() is vs0)
        val floats = x42()
        collector(4, floats).k(2.5)
        assertEquals(2.5f, floats.l.value)
        val produced = zu2()
        collector(6, produced).k("art")
        assertEquals("art", produced.value)
        val station = object : ia {}
        val state = SnapshotValue(null)
        collector(7, state).k(station)
        assertSame(station, state.value)

        val first = ey2()
        try {
            collector(3, first).k("head")
            fail()
        } catch (abort: Throwable) {
            assertEquals("AbortFlowException", abort.javaClass.simpleName)
        }
        assertEquals("head", first.j)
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
        collector.k(true)
        collector.k(false)
        pager.offset = 0.0005f
        collector.k(false)
        assertEquals(listOf(2), settled)
    }
}
