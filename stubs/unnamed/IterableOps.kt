// Stand-in for Kotlin's collectionSizeOrDefault(10), the capacity guess of mapped lists.
package unnamed

object IterableOps {
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
