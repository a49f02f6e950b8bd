/*
 * Checks four helpers used with coroutines and collections. The first is a counting collector that
 * stops a flow after a limit, and the second is a NonRecoverableFailure job used as a supervisor.
 * The third is ImmutableEnumList, a read-only list over enum values. The fourth is
 * MutableOrderedSetWrapper, which iterates a MutableOrderedScatterSet in insertion order and
 * supports removal through its iterator.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutinePlumbingTest {
    private enum class Band { LOW, MID, HIGH }

    @Test
    fun takeStopsAfterLimit() = runBlocking {
        val received = ArrayList<Any?>()
        val owner = Any()
        val collector = CountedFlowCollector().apply {
            consumed = Ref.IntRef()
            // Passes three values downstream, then aborts the upstream flow with a
            // CancellationException that carries owner.
            limit = 3
            this.owner = owner
            downstream = object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    received.add(value)
                }
            }
        }
        var emitted = 0
        try {
            flow { for (i in 1..10) { emitted++; emit(i) } }.collect(collector)
        } catch (e: CancellationException) {
            // The abort carries the collector's owner, so only that take operator stops on it.
            assertTrue(e.javaClass.getField("owner").get(e) === owner)
        }
        assertEquals(listOf(1, 2, 3), received)
        // Only three values were emitted, so the producer itself was stopped, not merely filtered.
        assertEquals(3, emitted)
    }

    @Test
    fun supervisorKeepsOtherChildren() = runBlocking {
        val supervisor = NonRecoverableFailure(null)
        val failures = ArrayList<Throwable>()
        // Unconfined starts each launch right away on this thread. The handler collects the
        // child's uncaught failure instead of letting it propagate.
        val scope = CoroutineScope(supervisor + Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failures.add(e) })
        val survivor = scope.launch { awaitCancellation() }
        scope.launch { throw IllegalStateException("boom") }.join()
        // The failing child is reported once, while its sibling and the supervisor job both stay
        // active.
        assertEquals(1, failures.size)
        assertTrue(survivor.isActive)
        assertTrue(supervisor.isActive)
        // Cancels the child that is still waiting, so nothing keeps running after the test.
        survivor.cancel()
    }

    @Test
    fun enumEntriesAsList() {
        val list = ImmutableEnumList().apply { elements = Band.values() as Array<Enum<*>> }
        assertEquals(3, list.size)
        assertEquals(Band.MID, list[1])
        assertEquals(2, list.indexOf(Band.HIGH))
        assertEquals(2, list.lastIndexOf(Band.HIGH))
        assertTrue(list.contains(Band.LOW))
        // The string "LOW" is not an element, so contains is false and indexOf gives -1 even
        // though an enum constant has that name.
        assertFalse(list.contains("LOW"))
        assertEquals(-1, list.indexOf("MID"))
        val error = runCatching { list[3] }.exceptionOrNull()
        assertTrue(error is IndexOutOfBoundsException)
        assertEquals("index: 3, size: 3", error!!.message)
    }

    @Test
    fun orderedSetIteratesInInsertionOrder() {
        val entries = MutableOrderedScatterSet()
        listOf("c", "a", "d", "b").forEach { entries.add(it) }
        // Adding a again keeps it in its first position and adds no second entry.
        entries.add("a")
        val set = MutableOrderedSetWrapper(entries)
        assertEquals(listOf("c", "a", "d", "b"), set.toList())
        val iterator = set.iterator()
        iterator.next()
        iterator.next()
        // Removes the second element returned, a, from the underlying set.
        iterator.remove()
        assertEquals(listOf("c", "d", "b"), set.toList())
        assertEquals(emptyList<Any?>(), MutableOrderedSetWrapper(MutableOrderedScatterSet()).toList())
    }
}
