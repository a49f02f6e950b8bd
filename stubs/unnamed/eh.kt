// Stand-in for Kotlin's set builders (SetsKt) under their shrunk holder name.
package unnamed

object eh {
    /** setOf(vararg): the elements in order, without repeats. */
    @JvmStatic
    fun <T> b0(elements: Array<out T>): Set<T> = linkedSetOf(*elements)
}
