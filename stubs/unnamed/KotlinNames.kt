// Stand-in names for Kotlin and kotlinx.coroutines types that the first commit's Kotlin files use
// under shrunk names. Where the members match, a typealias joins the name to the real type; where
// they carry other names, a small object or interface forwards to the real one.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throws the state error that compiled coroutines raise on a resume before invoke (e). Under the
 * same name the sleep-timer editor makes a spaced arrangement's alignment, kept as its variant.
 */
class lq(@JvmField val variant: Byte) {
    companion object {
        @JvmStatic
        fun e(message: String): Nothing = throw IllegalStateException(message)
    }
}

/** kotlinx.coroutines' FlowCollector, whose emit is named k. */
interface yt0 : FlowCollector<Any?> {
    suspend fun k(value: Any?)

    override suspend fun emit(value: Any?) = k(value)
}

/** Kotlin's Ref.IntRef, whose element is named j. */
class cy2 {
    @JvmField
    var j: Int = 0
}

/** Flow helpers; and Compose's rememberScrollState (N) and verticalScroll (V), kept as a value. */
object ji {
    @JvmStatic
    fun N(composer: PlayerState): Any {
        var state = composer.rememberedValue()
        if (state === EmptyMarker.EMPTY) {
            state = SnapshotInt(0)
            composer.updateRememberedValue(state)
        }
        return state!!
    }

    @JvmStatic
    fun V(modifier: Any?, state: Any): UiModifier = UiModifier.chain(modifier, state)

    /** Emits the value that reached the limit, then aborts the flow on behalf of owner. */
    @JvmStatic
    suspend fun y(downstream: yt0, value: Any?, owner: Any?) {
        downstream.k(value)
        throw FlowAbort.create(owner!!)
    }
}

/** A sequence scope's yield called with its continuation. */
fun SequenceScope<Any?>.b(value: Any?, continuation: Continuation<Any?>): Any? =
    FlowAbort.yieldValue(this, value, continuation)
