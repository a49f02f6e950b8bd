/*
 * Tests the toolkit's modifier nodes and layout values without a device: scroll semantics, node
 * slots and delegates, a keyed content cache, menu placement, element equality and node creation,
 * and ripple and overscroll attachment. Most tests build a node and drive it through attach,
 * update, onObservedReadsChanged or detach. They then check which delegates are attached and what
 * the node exposes. Packed Long values carry two numbers, one in the high bits and one in the low
 * bits.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** Scroll containers, modifier nodes and their elements, and layout values of the UI toolkit. */
class ToolkitNodesTest {
    /**
     * Collects every semantics key and value the node applies; a key that is set twice keeps its
     * last value.
     */
    private fun semantics(node: ScrollSemanticsNode): Map<SemanticsKey, Any?> {
        val set = LinkedHashMap<SemanticsKey, Any?>()
        node.applySemantics { key, value -> set[key] = value }
        return set
    }

    @Test
    fun scrollSemanticsOfferScrollToIndexAndViewportLength() {
        val state = ListState().apply { itemCount = 20; viewport = 640; scrollOffset = 5f; maxScrollOffset = 900f }
        val node = ScrollSemanticsNode().apply { scrollState = state; orientation = ScrollOrientation.Vertical; isLoaded = true }
        try {
            // Before initScrollCallbacks, applying semantics throws
            // UninitializedPropertyAccessException, so that call has to come first.
            semantics(node)
            fail()
        } catch (expected: UninitializedPropertyAccessException) {
        }
        node.initScrollCallbacks()
        val set = semantics(node)
        assertEquals(true, set[SemanticsKeys.containerFlag])
        val range = set[SemanticsKeys.verticalScrollRange] as AxisRange
        assertEquals(5f, range.value.invoke())
        assertEquals(900f, range.maxValue.invoke())
        assertFalse(set.containsKey(SemanticsKeys.horizontalScrollRange))
        assertEquals(20, (set[SemanticsKeys.collectionInfo] as CollectionMeta).rowCount)

        // The action under scrollByAction takes an item index: invoking it with 12 returns true
        // and makes 12 the first visible item.
        val toIndex = (set[SemanticsActions.scrollByAction] as LabeledAction).action as ObjectFunction
        assertEquals(true, toIndex.invoke(12))
        assertEquals(12, state.firstVisibleItem)
        val lengths = ArrayList<Any?>()
        // The action under indexScrollAction appends the viewport length, 640, to the list it is
        // given.
        assertEquals(true, ((set[SemanticsActions.indexScrollAction] as LabeledAction).action as ObjectFunction).invoke(lengths))
        assertEquals(listOf(640f), lengths)

        // Without user scrolling there is no scroll-to-index action; a row uses the horizontal range.
        node.isLoaded = false
        node.orientation = ScrollOrientation.Horizontal
        node.initScrollCallbacks()
        val row = semantics(node)
        assertFalse(row.containsKey(SemanticsActions.scrollByAction))
        assertTrue(row[SemanticsKeys.horizontalScrollRange] is AxisRange)
    }

    private class Plain : NodeContainer()

    @Test
    fun slotDelegatesOnlyToANodeNotAttachedElsewhere() {
        val effect = Plain()
        val slot = ManagedNodeSlot().apply { currentNode = effect }
        /**
         * Attaching the slot attaches its node and makes the slot that node's root.
         */
        slot.attach()
        assertTrue(effect.isAttached)
        assertSame(slot, effect.root)
        assertSame(effect, slot.currentNode)

        val second = ManagedNodeSlot().apply { currentNode = effect }
        /**
         * The node already has a root, so the second slot drops it instead of taking it over, and
         * the first slot stays the root.
         */
        second.attach()
        assertNull(second.currentNode)
        assertSame(slot, effect.root)

        /**
         * Detaching makes the node its own root again, while the slot still holds it as
         * currentNode.
         */
        slot.detach()
        assertFalse(effect.isAttached)
        assertSame(effect, effect.root)
        assertSame(effect, slot.currentNode)
    }

    @Test
    fun itemContentIsCachedPerKeyWhileIndexAndTypeHold() {
        val provider = object : IndexedKeys {
            override fun indexOf(key: Any?) = listOf("a", "b").indexOf(key)
            override fun valueAt(index: Int): Any = "type$index"
        }
        // tempStore yields the provider that lookup falls back on for keys that were never cached.
        val cache = KeyedMemoCache().apply { cacheMap = KeyedMap(); tempStore = ValueHolder { provider } }
        val first = cache.getOrCreate(0, "a", "row")
        // With the same index, key and type, the cached content is reused; a new index or a new
        // type makes new content.
        assertSame(first, cache.getOrCreate(0, "a", "row"))
        val moved = cache.getOrCreate(1, "a", "row")
        assertNotSame(first, moved)
        assertNotSame(moved, cache.getOrCreate(1, "a", "header"))
        // lookup gives the last type cached for a key. For an uncached key it asks the provider
        // for the value at that key's index. A key the provider lacks, whose index is -1, gives
        // null, and so does a null key.
        assertEquals("header", cache.lookup("a"))
        assertEquals("type1", cache.lookup("b"))
        assertNull(cache.lookup("c"))
        assertNull(cache.lookup(null))
    }

    @Test
    fun menuIsPlacedByItsBiasWithinTheMarginsOrCentred() {
        val top = VerticalAlignment(Bias(-1f), 8)
        // The window packs 500 in the high half and 1000 in the low half, and the results below
        // show that 1000 is the height that counts.
        val window = (500L shl 32) or 1000L
        // Bias -1 sits on the top margin, 8. Bias 1 sits on the bottom margin: 1000 - 8 - 300 =
        // 692.
        assertEquals(8, top.computeOffset(null, window, 300))
        assertEquals(692, VerticalAlignment(Bias(1f), 8).computeOffset(null, window, 300))
        // Taller than the window less both margins: centred.
        assertEquals(5, top.computeOffset(null, window, 990))
        // Equality takes in the margin as well as the bias.
        assertEquals(VerticalAlignment(Bias(-1f), 8), top)
        assertNotEquals(VerticalAlignment(Bias(-1f), 9), top)
    }

    @Test
    fun alignmentLineBlocksAreEqualByProvider() {
        val provider = object : (Any?) -> Any? { override fun invoke(p1: Any?): Any? = 3 }
        val block = LineProviderBlockHolder().apply { lineProvider = provider }
        assertEquals(LineProviderBlockHolder().apply { lineProvider = provider }, block)
        // Equality is by provider instance: a second lambda with the same body is not equal, and
        // the hash is the provider's own.
        assertNotEquals(LineProviderBlockHolder().apply { lineProvider = object : (Any?) -> Any? { override fun invoke(p1: Any?): Any? = 3 } }, block)
        assertEquals(provider.hashCode(), block.hashCode())
    }

    @Test
    fun sourceElementBuildsABoundNodeAndRebindsIt() {
        val source = object : ElementSource {}
        val element = SourceNodeElement().apply { this.source = source }
        // create wraps the source in a node with one callback delegate, which points back at the
        // node through x.k and has it as root.
        val node = element.create() as SourceBoundNode
        assertSame(source, node.z)
        val callbackNode = node.delegates.single() as CallbackNode
        assertSame(node, callbackNode.x.k)
        assertSame(node, callbackNode.root)

        val other = object : ElementSource {}
        // update rebinds the existing node to the new source, and elements are equal when their
        // sources are.
        SourceNodeElement().apply { this.source = other }.update(node)
        assertSame(other, node.z)
        assertEquals(SourceNodeElement().apply { this.source = source }, element)
        assertNotEquals(SourceNodeElement().apply { this.source = other }, element)
    }

    @Test
    fun nodeProviderMakesATargetNodeWhoseInputRunsTheTarget() {
        var runs = 0
        val target = { runs++ }
        val provider = SimpleNodeProvider().apply { this.target = target }
        val node = provider.createNode() as TargetNode
        // The node's delegate is its only delegate, and invoking that delegate's handler runs the
        // target once.
        assertSame(node.delegate, node.delegates.single())
        node.delegate.handler.invoke(null)
        assertEquals(1, runs)
        val next = { }
        // updateNode swaps the target on the existing node, and providers compare equal by target.
        SimpleNodeProvider().apply { this.target = next }.updateNode(node)
        assertSame(next, node.target)
        assertEquals(SimpleNodeProvider().apply { this.target = target }, provider)
    }

    @Test
    fun rippleNodeFollowsTheRippleConfiguration() {
        val switch = SwitchPreference().apply { isChecked = true; scale = 20f }
        switch.attach()
        // With no ripple configuration local, attaching creates no ripple node.
        assertNull(switch.onToggle)

        switch.locals[NodeLocals.rippleConfiguration] = "configuration"
        // Once the local is present, a re-read creates an attached ripple whose radius is the
        // scale, 20; a further re-read keeps the same node.
        switch.onObservedReadsChanged()
        val ripple = switch.onToggle as RippleNode
        assertTrue(ripple.isAttached)
        assertEquals(20f, ripple.radius)
        switch.onObservedReadsChanged()
        assertSame(ripple, switch.onToggle)

        switch.locals.remove(NodeLocals.rippleConfiguration)
        // Removing the local detaches the ripple and clears it from the delegates.
        switch.onObservedReadsChanged()
        assertNull(switch.onToggle)
        assertFalse(ripple.isAttached)
        assertTrue(switch.delegates.isEmpty())
    }

    @Test
    fun measuredSizeIsClampedIntoTheConstraintsWithHalfTheDifferenceAsOffset() {
        val placed = ArrayList<Any?>()
        val placeable = object : PackedPositionNode() {
            override fun placeInternal(j: Long, f: Float, continuation: unnamed.node.Continuation?) {
                placed.add(j)
                placed.add(continuation)
            }
        }
        // The position packs x 10 in the high half and y 3 in the low half. With no bounds set,
        // nothing is clamped and the centre offset is 0.
        placeable.setPosition((10L shl 32) or 3L)
        assertEquals(10, placeable.clampedX)
        assertEquals(0L, placeable.centerOffset)
        // Width 0..6, height 5..unbounded.
        placeable.setBounds((6L shl 32) or (5L shl 16) or 0xFFFFL)
        assertEquals(6, placeable.clampedX)
        assertEquals(5, placeable.clampedY)
        assertEquals(-2, (placeable.centerOffset shr 32).toInt())
        assertEquals(1, placeable.centerOffset.toInt())
        assertEquals(10, placeable.x)
        placeable.placeAt(7L, 0f, object : PlacementBlock {})
        // placeAt forwards the position and a null continuation, not the block it was given.
        assertEquals(listOf<Any?>(7L, null), placed)
    }

    private class Effect : OverscrollEffect(object : UiNode() {})

    @Test
    fun scrollContainerAttachesTheUsersOrTheFactorysOverscrollAndKeepsTheUsersAcrossDirections() {
        val user = Effect()
        var made: Effect? = null
        fun factory() = object : OverscrollEffectFactory { override fun createOverscrollEffect() = Effect().also { made = it } }
        val container = LayoutWrapper().apply { userOverscrollEffect = user; orientation = ScrollOrientation.Horizontal }
        container.locals[NodeLocals.overscrollFactory] = factory()
        container.attach()
        val scrollable = container.layoutDelegate
        // The user's effect is used while the factory is also present, and at first the horizontal
        // container reports reverseDirection true.
        assertSame(user, scrollable.overscroll)
        assertTrue(user.node.isAttached)
        assertTrue(scrollable.reverseDirection)

        // Switching to the factory's effect detaches the user's node.
        container.update(user, null, null, null, ScrollOrientation.Horizontal, null, true, true)
        assertSame(made, scrollable.overscroll)
        assertTrue(made!!.node.isAttached)
        assertFalse(user.node.isAttached)

        // A right-to-left row reverses; the user's effect stays the primary one.
        container.layoutDirection = LayoutDir.Rtl
        container.onLayoutDirectionChange()
        assertFalse(scrollable.reverseDirection)
        assertSame(user, container.userOverscrollEffect)
        assertSame(made, scrollable.overscroll)

        // A new factory replaces the factory's effect.
        val first = made!!
        // Re-reading with the same factory keeps its effect attached. Only a different factory
        // instance makes a new effect and detaches the old one.
        container.onObservedReadsChanged()
        assertTrue(first.node.isAttached)
        container.locals[NodeLocals.overscrollFactory] = factory()
        container.onObservedReadsChanged()
        assertFalse(first.node.isAttached)
        assertTrue(made!!.node.isAttached)
        assertNotSame(first, made)

        // With the seventh argument false the container goes back to the user's effect, and the
        // factory's effect is detached.
        container.update(user, null, null, null, ScrollOrientation.Horizontal, null, false, true)
        assertSame(user, scrollable.overscroll)
        assertTrue(user.node.isAttached)
        assertFalse(made!!.node.isAttached)
    }
}
