// Stand-in for Kotlin's listOf(element) (CollectionsKt) as the Java files call it.
package unnamed

object ListFactory {
    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
}
