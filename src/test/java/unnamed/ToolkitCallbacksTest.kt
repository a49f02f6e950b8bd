/*
 * Tests MultiActionFunction, in which a byte case number selects one of many small callbacks,
 * through `call`. Host subclasses MediaLibrarySessionImpl and records invalidate, scheduleUpdate
 * and release into the shared calls list. `node` builds an AttachedNode whose source handler,
 * pending value, key and attached flag are chosen by each test. Most tests run several cases and
 * then compare calls against one expected list, so an extra or missing side effect, or a change in
 * order, shows up as a mismatch.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.proto.StateEntry

/** The toolkit's small callbacks merged into MultiActionFunction. */
class ToolkitCallbacksTest {
    private val calls = ArrayList<Any?>()

    /**
     * A new MultiActionFunction is made for each call, so nothing carries over between calls
     * except through the argument.
     */
    private fun call(case: Int, argument: Any?) = MultiActionFunction(case.toByte()).invoke(argument)

    private inner class Host(registry: EntryRegistry? = null, controller: Controller? = null) : MediaLibrarySessionImpl(registry, controller) {
        override fun invalidate() { calls.add("invalidate") }
        // Records the host's handler at the time the update is scheduled, not the node's handler.
        override fun scheduleUpdate(node: AttachedNode, constraints: Long, offset: Long) { calls.add(handler) }
        override fun release(entry: RegistryEntry) { calls.add("release") }
    }

    private fun node(host: MediaLibrarySessionImpl, handler: ObjectFunction? = null, pending: Any? = null, key: NodeKey? = null, attached: Boolean = true) =
        object : AttachedNode(host, object : NodeSource {
            override fun getHandler() = handler
            override fun getPending() = pending
        }, key) {
            override fun isAttached() = attached
        }

    @Test
    fun nodeUpdatesFollowTheirSourceWhileAttached() {
        val old = ObjectFunction { it }
        val new = ObjectFunction { it }
        val host = Host().apply { pendingValue = 1; handler = old }
        call(0, node(host, new, pending = "pending"))
        assertEquals(1, host.pendingValue)
        call(0, node(host, new))
        assertSame(new, host.handler)
        // A detached node does not change the handler. The next call, with an attached node that
        // has no handler, clears it.
        call(0, node(host, attached = false))
        call(0, node(host))
        assertNull(host.handler)
        host.disposed = true
        call(0, node(host, new))
        // The old handler is still in place while the update is scheduled.
        assertEquals(listOf("invalidate", old, "invalidate"), calls)
        val invalidated = object : InvalidationNode(host) { override fun isAttached() = true }
        // Case 16 invalidates an attached InvalidationNode and does nothing for a detached one, so
        // calls grows from 3 to 4.
        call(16, invalidated)
        call(16, object : InvalidationNode(host) { override fun isAttached() = false })
        assertEquals(4, calls.size)
    }

    @Test
    fun releasedKeyIsReportedThenReleasedThenClosed() {
        val key = object : NodeKey {}
        val entry = RegistryEntry { calls.add("close") }
        val host = Host({ if (it === key) entry else null }, { calls.add(it) })
        // A key the registry knows is first passed to the controller, then its entry is released
        // and closed.
        call(1, node(host, key = key))
        // An unknown key, a detached node and a host without a registry add nothing.
        call(1, node(host, key = object : NodeKey {}))
        call(1, node(host, key = key, attached = false))
        call(1, node(Host(), key = key))
        assertEquals(listOf(key, "release", "close"), calls)
    }

    @Test
    fun sessionAndSelectionCallbacksActOnlyWhenTheyMay() {
        var active = true
        val controller = object : SelectionController() {
            override fun isActive() = active
            override fun rethrow(failure: Throwable) = throw IllegalStateException(failure)
            override fun moveBackward() { calls.add("back") }
            override fun moveForward() { calls.add("forward") }
            override fun reset() { calls.add("reset") }
            override fun collapse(animate: Boolean) { calls.add("collapse $animate") }
            override fun expand(animate: Boolean) { calls.add("expand $animate") }
        }
        // Case 9 disposes the holder's disposable, and a holder with null does nothing.
        call(9, DisposableHolder(object : Disposable {
            override fun onStart() {}
            override fun onStop() {}
            override fun dispose() { calls.add("dispose") }
        }))
        call(9, DisposableHolder(null))
        var attached = true
        val session = object : InputSession(controller) {
            override fun isAttached() = attached
            override fun updateState(force: Boolean) {
                if (calls.size > 1) throw ArithmeticException()
                calls.add("update $force")
            }
        }
        // When the session is attached, case 10 updates with force true; the detached call is
        // skipped.
        call(10, session)
        attached = false
        call(10, session)
        attached = true
        // By the third call, calls holds more than one entry, so updateState throws. The failure
        // comes back through the controller's rethrow, wrapped with the ArithmeticException as its
        // cause.
        val failure = runCatching { call(10, session) }.exceptionOrNull()!!
        assertTrue(failure.cause is ArithmeticException)
        session.pendingTask = object : ScheduledTask(0, false) {
            override fun run() {}
            override fun cancel() { calls.add("cancel") }
        }
        // Case 11 cancels the pending task if there is one, and does nothing once it is null.
        call(11, session)
        session.pendingTask = null
        call(11, session)
        // Cases 24 to 29 each add one entry while the controller is active, and none after it
        // turns inactive.
        for (case in 24..29) call(case, controller)
        active = false
        for (case in 24..29) call(case, controller)
        assertEquals(listOf("dispose", "update true", "cancel", "back", "forward", "reset", "collapse false",
            "collapse false", "expand false"), calls)
    }

    @Test
    fun smallLambdasGiveTheirFixedAnswers() {
        assertEquals("[2, 5)", call(4, HalfOpenRange(2, 5)))
        // Case 5 formats an entry with a two-space indent, and a byte array as its values joined
        // by commas.
        assertEquals("  volume = 3", call(5, java.util.AbstractMap.SimpleEntry(PreferenceKey("volume"), 3)))
        assertEquals("  art = 1, 2", call(5, java.util.AbstractMap.SimpleEntry(PreferenceKey("art"), byteArrayOf(1, 2))))
        assertSame(Unit, call(8, PropertyReceiver { calls.add(it) }))
        assertEquals(listOf<Any?>(4), calls)
        // Case 19 negates its argument.
        assertEquals(-4, call(19, 4))
        assertEquals(Int.MIN_VALUE, call(20, Int.MIN_VALUE))
        assertEquals(true, call(7, object : EventInfo {}))
        for (case in listOf(2, 12)) assertSame(Unit, call(case, 5L))
        // Case 2 returns Unit for a value but throws a NullPointerException for null.
        assertTrue(runCatching { call(2, null) }.exceptionOrNull() is NullPointerException)
        assertSame(Unit, call(18, object : ProgressUpdate {}))
        // Cases 21 and 22 return Unit without calling the receiver, so calls still holds only the
        // 4 from case 8.
        for (case in 21..22) assertSame(Unit, call(case, PropertyReceiver { calls.add(it) }))
        assertEquals(1, calls.size)
    }

    @Test
    fun overscrollFactoryIsMadeFromTheScopesLocalsWhenConfigured() {
        val density = object : ScreenDensity {}
        val padding = object : PaddingSpec {}
        var config: OverscrollConfig? = null
        val scope = LocalScope { key ->
            when (key) {
                DensityLocals.DENSITY -> density
                OverscrollConfigLocals.CONFIG -> config
                else -> null
            }
        }
        // With no config local, case 23 returns null.
        assertNull(call(23, scope))
        config = OverscrollConfig(0xFF00FFL, padding)
        // Once a config is present, the factory takes the density local and the config's color and
        // padding.
        val factory = call(23, scope) as OverscrollFactory
        assertSame(density, factory.density)
        assertEquals(0xFF00FFL, factory.glowColor)
        assertSame(padding, factory.padding)
    }

    @Test
    fun layoutEntryIsSetOnTheBuildersOwnMessage() {
        val shared = StateMessage()
        val builder = StateBuilder(shared)
        // Case 6 gives the builder a new message that carries a StateEntry, and the shared message
        // stays unchanged.
        call(6, builder)
        assertNotSame(shared, builder.message)
        assertTrue((builder.message as StateMessage).entry is StateEntry)
        assertNull(shared.entry)
    }

    @Test
    fun elementWithImageBackgroundAndActionIsBoxedWithItsLayers() {
        val image = ImageBackground("art", ColorFilterSpec("tint"))
        val action = ActionElement("play")
        val width = WidthModifierElement(false)
        val color = ColorBackground("red")
        val element = element(image.then(action).then(width))
        // Case 13 wraps the element in a box whose children are the image layer built from the
        // background, then the element, then a ripple image.
        val box = call(13, element) as BoxWrapper
        val layer = box.children[0] as ImageElement
        assertEquals(listOf(layer, element), box.children.subList(0, 2))
        assertEquals(listOf("art", 2, "tint"), listOf(layer.provider, layer.contentScale, layer.colorFilterParams))
        assertEquals(omnibeat.app.R.drawable.glance_ripple, ((box.children[2] as ImageElement).provider as ResourceImageProvider).resId)
        // The action and the width modifier move to the box, and the element keeps two modifiers.
        assertEquals(listOf(action, width), chain(box.modifier))
        assertEquals(2, chain(element.modifier).size)
        // A color background alone stays on the element, which is then left as it is.
        val plain = element(color.then(CornerModifierElement(4)))
        assertSame(plain, call(13, plain))
        // With an action it stays on the element inside the box, and the corner goes to the box.
        val clickable = element(color.then(action).then(CornerModifierElement(4)))
        // Here the color stays first on the element, and the corner modifier is the second
        // modifier on the box.
        val clickBox = call(13, clickable) as BoxWrapper
        assertEquals(listOf(clickable), clickBox.children.dropLast(1))
        assertSame(color, chain(clickable.modifier)[0])
        assertTrue(chain(clickBox.modifier)[1] is CornerModifierElement)
    }

    /**
     * modifier is a var because case 13 rewrites the element's modifier chain.
     */
    private fun element(chain: WidgetModifier) = object : WidgetElement { override var modifier = chain }

    /**
     * Collects the modifier chain into a list in foldIn order.
     */
    private fun chain(modifier: WidgetModifier) =
        modifier.foldIn({ list, element -> (list as List<*>) + element }, emptyList<Any?>()) as List<*>
}
