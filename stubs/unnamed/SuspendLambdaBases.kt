// Stand-in bases for the first commit's Kotlin suspend lambdas over Kotlin's SuspendLambda and
// RestrictedSuspendLambda: invokeSuspend hands them the raw result as invokeSuspendRaw, since
// Kotlin source can't override invokeSuspend in the form compiled code has.
package unnamed

import kotlin.coroutines.Continuation

/** The raw form compiled coroutine code passes around: the value, or the failure object. */
internal fun rawResult(result: Result<Any?>): Any? {
    val exception = result.exceptionOrNull()
    return if (exception != null) StateUtils.failure(exception) else result.getOrNull()
}

/** Kotlin's SuspendLambda for Kotlin subclasses that take the raw result. */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun invokeSuspendRaw(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendRaw(rawResult(result))
}

/** Kotlin's RestrictedSuspendLambda for Kotlin subclasses that take the raw result. */
abstract class RestrictedSuspendLambdaBase(completion: Continuation<Any?>?) : RestrictedSuspendLambda(2, completion) {
    abstract fun invokeSuspendRaw(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendRaw(rawResult(result))
}
