// Stand-in for androidx.collection's ordered scatter set under its shrunk names: j72 keeps the
// elements in slots linked in insertion order, l72 wraps it as a mutable iterable and z01 is its
// iterator, whose elements come from the IndexedEmitContinuation generator.
package unnamed

private const val NO_LINK = Int.MAX_VALUE.toLong()
private const val LINK_MASK = 0x7fffffffL

class j72 {
    /** Elements by slot. */
    @JvmField
    var b: Array<Any?> = arrayOfNulls(8)

    /** Links by slot: the next slot in bits 31 to 61, the previous one in bits 0 to 30. */
    @JvmField
    var c: LongArray = LongArray(8)

    /** The first slot in order, Int.MAX_VALUE when empty. */
    @JvmField
    var e: Int = Int.MAX_VALUE

    private var last = Int.MAX_VALUE
    private var used = 0
    private val free = ArrayList<Int>()

    fun add(element: Any?): Boolean {
        if (slotOf(element) >= 0) return false
        val slot = if (free.isNotEmpty()) free.removeAt(free.size - 1) else used++
        if (slot >= b.size) {
            b = b.copyOf(b.size * 2)
            c = c.copyOf(c.size * 2)
        }
        b[slot] = element
        c[slot] = (NO_LINK shl 31) or (last.toLong() and LINK_MASK)
        if (last == Int.MAX_VALUE) e = slot else c[last] = (c[last] and LINK_MASK) or (slot.toLong() shl 31)
        last = slot
        return true
    }

    fun removeAt(slot: Int) {
        val next = (c[slot] shr 31 and LINK_MASK).toInt()
        val previous = (c[slot] and LINK_MASK).toInt()
        if (previous == Int.MAX_VALUE) e = next else c[previous] = (c[previous] and LINK_MASK) or (next.toLong() shl 31)
        if (next == Int.MAX_VALUE) last = previous else c[next] = (c[next] and (LINK_MASK shl 31)) or previous.toLong()
        b[slot] = null
        free.add(slot)
    }

    private fun slotOf(element: Any?): Int {
        var slot = e
        while (slot != Int.MAX_VALUE) {
            if (b[slot] == element) return slot
            slot = (c[slot] shr 31 and LINK_MASK).toInt()
        }
        return -1
    }
}

class l72(@JvmField val k: j72) : MutableIterable<Any?> {
    override fun iterator(): MutableIterator<Any?> = z01(this)
}

class z01(set: l72) : MutableIterator<Any?> {
    /** The slot of the element last returned. */
    @JvmField
    var k: Int = -1

    private val source = set
    @Suppress("UNCHECKED_CAST")
    private val elements: Iterator<Any?> =
        iterator(IndexedEmitContinuation(set, this, null) as suspend SequenceScope<Any?>.() -> Unit)

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): Any? = elements.next()

    override fun remove() {
        check(k != -1) { "next() was not called" }
        source.k.removeAt(k)
        k = -1
    }
}
