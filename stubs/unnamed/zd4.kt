// Stand-in for a shrunk holder of Compose and Kotlin helpers: z is an AnimationVector's copy and B
// kotlinx.coroutines' delay.
package unnamed

object zd4 {
    @JvmStatic
    fun z(vector: se): se = se(*vector.values.copyOf())

    @JvmStatic
    @JvmName("delaySuspending")
    suspend fun B(millis: Long) = kotlinx.coroutines.delay(millis)

    /** The same delay called with its continuation, as compiled coroutine code calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun B(millis: Long, continuation: d40): Any? =
        (suspend { kotlinx.coroutines.delay(millis) } as (d40) -> Any?)(continuation)
}
