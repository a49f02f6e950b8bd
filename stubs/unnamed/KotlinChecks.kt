// Stand-ins for the Kotlin standard library calls of CompositeTag's import checks: require/check
// failures, text tests, a once-only sequence over an iterator, and set conversions.
package unnamed

/** Also a merged singleton class of its own (the byte tag). */
class SharedCallbacks(@JvmField val tag: Byte) {
    companion object {
        @JvmStatic
        fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)
    }
}

object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object TextChecks {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()

    @JvmStatic
    fun containsChar(text: String, char: Char): Boolean = text.indexOf(char) >= 0
}

/** A sequence whose iterator can be taken once. */
class OnceSequence(private var source: Iterator<Any?>?) {
    fun iterator(): Iterator<Any?> {
        val taken = source ?: throw IllegalStateException("This sequence can be consumed only once.")
        source = null
        return taken
    }
}

object Sequences {
    @JvmStatic
    fun asSequence(iterator: Iterator<Any?>): Any = OnceSequence(iterator)
}

/** The empty set, equal to any empty set. */
object EmptySet : Set<Any?> by emptySet() {
    override fun equals(other: Any?): Boolean = other is Set<*> && other.isEmpty()

    override fun hashCode(): Int = 0
}

object ArrayUtils {
    @JvmStatic
    fun toSet(values: Array<out Any?>): Set<Any?> = values.toCollection(LinkedHashSet())
}

object CollectionUtils {
    @JvmStatic
    fun toSet(values: Iterable<Any?>): Set<Any?> = values.toCollection(LinkedHashSet())

    /** The collection's size, or 10 for an iterable of unknown size (collectionSizeOrDefault). */
    @JvmStatic
    fun sizeOrDefault(values: Iterable<Any?>): Int = if (values is Collection<*>) values.size else 10
}

/** The iterator over an enum's entries. */
class EntryIterator(entries: List<Any?>) : Iterator<Any?> by entries.iterator()
