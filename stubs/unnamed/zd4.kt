// Stand-in for a shrunk holder of Compose and Kotlin helpers: U is the padding(all) modifier, z an
// AnimationVector's copy and B kotlinx.coroutines' delay, as a suspend call and in the form
// compiled coroutine code calls it with its continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object zd4 {
    @JvmStatic
    fun U(modifier: Any?, all: Float): UiModifier =
        UiModifier.chain(modifier, UiModifier.Padding(all, all, all, all))

    @JvmStatic
    fun z(vector: se): se = se(*vector.values.copyOf())

    @JvmStatic
    suspend fun B(millis: Long) = kotlinx.coroutines.delay(millis)

    private val delay: suspend Long.() -> Unit = { kotlinx.coroutines.delay(this) }

    /** Suspends the calling coroutine for the given milliseconds. */
    @JvmStatic
    @JvmName("delayWith")
    @Suppress("UNCHECKED_CAST")
    fun B(millis: Long, continuation: Continuation<in Unit>): Any? =
        delay.startCoroutineUninterceptedOrReturn(millis, continuation as Continuation<Unit>)
}
