// Stand-in names for Kotlin and kotlinx.coroutines types that the first commit's Kotlin files use
// under shrunk names. Where the members match, a typealias joins the name to the real type; where
// they carry other names, a small object or interface forwards to the real one.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Kotlin's Continuation. */
typealias d40 = Continuation<Any?>

/** kotlinx.coroutines' CoroutineScope. */
typealias o50 = CoroutineScope

/** The receiver of a sequence builder. */
typealias o93 = SequenceScope<Any?>

/** Kotlin's Unit under its shrunk holder name. */
object f54 {
    @JvmField
    val a: Unit = Unit
}

/** The marker a suspending call returns when it suspends. */
object p50 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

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

/** A two-argument function whose invoke is named f. */
interface oz0 : Function2<Any?, Any?, Any?> {
    fun f(p1: Any?, p2: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = f(p1, p2)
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

/** Flow helpers. */
object ji {
    /** Emits the value that reached the limit, then aborts the flow on behalf of owner. */
    @JvmStatic
    suspend fun y(downstream: yt0, value: Any?, owner: Any?) {
        downstream.k(value)
        throw FlowAbort.create(owner!!)
    }
}

/** A sequence scope's yield called with its continuation. */
fun SequenceScope<Any?>.b(value: Any?, continuation: d40): Any? =
    FlowAbort.yieldValue(this, value, continuation)

/** The raw form compiled coroutine code passes around: the value, or the failure object. */
internal fun rawResult(result: Result<Any?>): Any? {
    val exception = result.exceptionOrNull()
    return if (exception != null) cm1.s(exception) else result.getOrNull()
}

/** Kotlin's SuspendLambda under its shrunk name, whose create and invokeSuspend are named q and s. */
abstract class ks3(arity: Int, completion: d40?) : SuspendLambda(arity, completion) {
    abstract fun q(completion: d40, value: Any?): d40

    abstract fun s(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = q(completion as d40, value)

    final override fun invokeSuspend(result: Result<Any?>): Any? = s(rawResult(result))
}

/** Kotlin's RestrictedSuspendLambda under its shrunk name, with create and invokeSuspend as q and s. */
abstract class f13(completion: d40?) : RestrictedSuspendLambdaBase(2, completion) {
    abstract fun q(completion: d40, value: Any?): d40

    abstract fun s(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        q(completion as d40, value) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = s(rawResult(result))
}
