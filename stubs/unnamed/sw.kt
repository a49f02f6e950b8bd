// Stand-in for Kotlin's collectionSizeOrDefault(10) under its shrunk holder name.
package unnamed

object sw {
    @JvmStatic
    fun d0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
