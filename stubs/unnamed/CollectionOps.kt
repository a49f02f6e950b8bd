// Stand-in for Kotlin's collection operators (CollectionsKt, SetsKt) as the Java files call them.
package unnamed

object CollectionOps {
    /** set minus elements */
    @JvmStatic
    fun <T> minus(set: Set<T>, elements: Iterable<T>): Set<T> = set - elements.toSet()

    /** toList() */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** collection plus elements, as a new list */
    @JvmStatic
    fun <T> plus(items: Collection<T>, elements: Iterable<T>): ArrayList<T> = ArrayList(items).apply { addAll(elements) }

    /** contains(element) that takes any element */
    @JvmStatic
    fun containsValue(items: Iterable<*>, element: Any?): Boolean = items.contains(element)
}

/** Map.getValue, which throws for a missing key */
object MapUtils {
    @JvmStatic
    fun <K, V> getValue(map: Map<K, V>, key: K): V = map.getValue(key)
}

/** emptyList() */
object EmptyLists {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
