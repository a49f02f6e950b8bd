// Stand-in for Kotlin's collection functions (CollectionsKt) under their shrunk holder name.
package unnamed

object rw {
    /** distinct(): the items without repeats, first occurrence first. */
    @JvmStatic
    fun <T> i0(items: Iterable<T>): List<T> = items.distinct()
}
