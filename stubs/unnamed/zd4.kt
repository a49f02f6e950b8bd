// Stand-in for a shrunk holder of Compose and Kotlin helpers: U is the padding(all) modifier, z an
// AnimationVector's copy and B kotlinx.coroutines' delay.
package unnamed

import kotlin.coroutines.Continuation

object zd4 {
    @JvmStatic
    fun U(modifier: Any?, all: Float): UiModifier =
        UiModifier.chain(modifier, UiModifier.Padding(all, all, all, all))

    @JvmStatic
    fun z(vector: se): se = se(*vector.values.copyOf())

    @JvmStatic
    @JvmName("delaySuspending")
    suspend fun B(millis: Long) = kotlinx.coroutines.delay(millis)

    /** The same delay called with its continuation, as compiled coroutine code calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun B(millis: Long, continuation: Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.delay(millis) } as (Continuation<Any?>) -> Any?)(continuation)
}
