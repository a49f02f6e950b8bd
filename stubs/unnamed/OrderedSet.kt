// Stand-in for androidx.collection's ordered scatter set: MutableOrderedScatterSet keeps the
// elements in slots linked in insertion order, MutableOrderedSetWrapper wraps it as a mutable
// iterable and OrderedSetIterator is its iterator, whose elements come from the
// IndexedEmitContinuation generator.
package unnamed

private const val NO_LINK = Int.MAX_VALUE.toLong()
private const val LINK_MASK = 0x7fffffffL

class MutableOrderedScatterSet {
    /** Elements by slot. */
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(8)

    /** Links by slot: the next slot in bits 31 to 61, the previous one in bits 0 to 30. */
    @JvmField
    var nodes: LongArray = LongArray(8)

    /** The first slot in order, Int.MAX_VALUE when empty. */
    @JvmField
    var head: Int = Int.MAX_VALUE

    private var last = Int.MAX_VALUE
    private var used = 0
    private val free = ArrayList<Int>()

    fun add(element: Any?): Boolean {
        if (slotOf(element) >= 0) return false
        val slot = if (free.isNotEmpty()) free.removeAt(free.size - 1) else used++
        if (slot >= elements.size) {
            elements = elements.copyOf(elements.size * 2)
            nodes = nodes.copyOf(nodes.size * 2)
        }
        elements[slot] = element
        nodes[slot] = (NO_LINK shl 31) or (last.toLong() and LINK_MASK)
        if (last == Int.MAX_VALUE) head = slot else nodes[last] = (nodes[last] and LINK_MASK) or (slot.toLong() shl 31)
        last = slot
        return true
    }

    fun removeAt(slot: Int) {
        val next = (nodes[slot] shr 31 and LINK_MASK).toInt()
        val previous = (nodes[slot] and LINK_MASK).toInt()
        if (previous == Int.MAX_VALUE) head = next else nodes[previous] = (nodes[previous] and LINK_MASK) or (next.toLong() shl 31)
        if (next == Int.MAX_VALUE) last = previous else nodes[next] = (nodes[next] and (LINK_MASK shl 31)) or previous.toLong()
        elements[slot] = null
        free.add(slot)
    }

    private fun slotOf(element: Any?): Int {
        var slot = head
        while (slot != Int.MAX_VALUE) {
            if (elements[slot] == element) return slot
            slot = (nodes[slot] shr 31 and LINK_MASK).toInt()
        }
        return -1
    }
}

class MutableOrderedSetWrapper(@JvmField val parent: MutableOrderedScatterSet) : MutableIterable<Any?> {
    override fun iterator(): MutableIterator<Any?> = OrderedSetIterator(this)
}

class OrderedSetIterator(set: MutableOrderedSetWrapper) : MutableIterator<Any?> {
    /** The slot of the element last returned. */
    @JvmField
    var slot: Int = -1

    private val source = set
    @Suppress("UNCHECKED_CAST")
    private val elements: Iterator<Any?> =
        iterator(IndexedEmitContinuation(set, this, null) as suspend SequenceScope<Any?>.() -> Unit)

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): Any? = elements.next()

    override fun remove() {
        check(slot != -1) { "next() was not called" }
        source.parent.removeAt(slot)
        slot = -1
    }
}
