// Stand-in for Kotlin's one-argument function under a shrunk name whose invoke is named f.
package unnamed

interface h00 : Function1<Any?, Any?> {
    fun f(p1: Any?): Any?

    override fun invoke(p1: Any?): Any? = f(p1)
}
