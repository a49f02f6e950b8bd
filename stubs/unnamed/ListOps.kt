// Stand-in for Kotlin's list functions (CollectionsKt) as the Java files call them; the trailing
// Int of joinToString is the default mask, and null arguments take the defaults.
package unnamed

object ListOps {
    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, limit: Int?, @Suppress("UNUSED_PARAMETER") mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", limit ?: -1)
}
