/*
 * Yields, inside a sequence builder, each element of the set that source wraps, following the
 * entry links from the head entry until the end marker Int.MAX_VALUE. Before each yield it saves
 * the next index, the links array, source and cursor in fields, so a resume continues from the
 * next entry. It also writes the yielded entry's index to cursor.slot.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class IndexedEmitContinuation(
    @JvmField val source: MutableOrderedSetWrapper,
    @JvmField val cursor: OrderedSetIterator,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambdaBase(completion), Function2<Any?, Any?, Any?> {
    @JvmField var activeCursor: OrderedSetIterator? = null
    @JvmField var activeSource: MutableOrderedSetWrapper? = null
    /**
     * Links array of the set; bits 31 to 61 of each entry hold the index of the next entry.
     */
    @JvmField var links: LongArray? = null
    /**
     * Index to yield on the next resume.
     */
    @JvmField var nextIndex: Int = 0
    /**
     * Set before the first yield; from then on, every entry reads the saved fields instead of the
     * constructor values.
     */
    @JvmField var started: Boolean = false
    @JvmField var scope: Continuation<Any?>? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o1 as Continuation<Any?>, o) as IndexedEmitContinuation).invokeSuspendRaw(Unit)
    }

    override fun create(d: Continuation<Any?>, o: Any?): Continuation<Any?> {
        val continuation = IndexedEmitContinuation(source, cursor, d)
        continuation.scope = o as Continuation<Any?>
        return continuation
    }

    // Yields the stored values in link order, starting at the head entry,
    // and records the index of the entry being yielded in the cursor.
    override fun invokeSuspendRaw(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val resumed = started
        val index: Int
        val links: LongArray
        val map: MutableOrderedSetWrapper
        val current: OrderedSetIterator
        val receiver: SequenceScope<Any?>
        if (resumed) {
            if (!resumed) {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            index = nextIndex
            links = this.links!!
            map = activeSource!!
            current = activeCursor!!
            receiver = scope as SequenceScope<Any?>
            ResultKt.throwOnFailure(o)
        } else {
            ResultKt.throwOnFailure(o)
            receiver = scope as SequenceScope<Any?>
            map = source
            val entries: MutableOrderedScatterSet = map.parent
            links = entries.nodes
            // Iteration starts at the head entry; a head of Int.MAX_VALUE yields nothing and
            // returns Unit at once.
            index = entries.head
            current = cursor
        }
        if (index != Int.MAX_VALUE) {
            // For example, links[index] equal to 5L shl 31 gives a next index of 5; the low 31
            // bits are not read here.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            current.slot = index
            val element = map.parent.elements[index]
            scope = receiver as Continuation<Any?>
            activeCursor = current
            activeSource = map
            this.links = links
            nextIndex = next
            started = true
            // Always returns suspended after a yield; the sequence resumes this at the saved
            // nextIndex.
            FlowAbort.yieldValue(receiver, element, this)
            return suspended
        }
        return Unit
    }
}
