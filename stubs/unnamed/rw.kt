// Stand-in for Kotlin's collection functions (CollectionsKt) under their shrunk holder name.
package unnamed

object rw {
    /** distinct(): the items without repeats, first occurrence first. */
    @JvmStatic
    fun <T> i0(items: Iterable<T>): List<T> = items.distinct()

    /** joinToString(separator, prefix, postfix, limit); null arguments and the mask take the defaults. */
    @JvmStatic
    fun p0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, limit: Int?, @Suppress("UNUSED_PARAMETER") mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", limit ?: -1)

    /** toSet() */
    @JvmStatic
    fun <T> C0(items: Iterable<T>): Set<T> = items.toSet()

    /** plus(elements) */
    @JvmStatic
    fun <T> u0(items: Collection<T>, elements: Iterable<T>): List<T> = items + elements
}
