// Stand-in for a shrunk holder of helpers: i0 is kotlinx.coroutines' yield.
package unnamed

object io1 {
    @JvmStatic
    suspend fun i0() = kotlinx.coroutines.yield()
}
