/*
 * Holds two coroutine bodies in one class, chosen by kind. Kind 0 calls prepare on the
 * VoiceDeviceManager. It then parks on a cancellable continuation that it stores in
 * manager.pending, setting manager.state to 20 under manager.lock, and attaches a cancellation
 * handler to it. Any other kind starts a new kind-0 coroutine under withTimeoutOrNull with a 5000
 * ms limit. The wait therefore ends when the manager resumes the continuation, when the time runs
 * out, or on cancellation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope

class WatchdogCoroutine(
    val worker: VoiceDeviceManager,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set on first entry, so a resume only checks the result and returns Unit.
     */
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        // Both branches do the same; create keeps kind, so the copy runs the same variant.
        return when (kind.toInt()) {
            0 -> (create(completion, scope) as WatchdogCoroutine).invokeSuspendRaw(Unit)
            else -> (create(completion, scope) as WatchdogCoroutine).invokeSuspendRaw(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            0 -> WatchdogCoroutine(worker, completion, 0.toByte())
            else -> WatchdogCoroutine(worker, completion, 1.toByte())
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    worker.prepare()
                    val manager = worker
                    started = true
                    // Park until the manager resumes the stored continuation.
                    val continuation = CancellableContinuationImpl(1, this.intercepted())
                    continuation.initCancellability()
                    // Both fields are written under one lock, so a reader holding manager.lock
                    // sees both values or neither.
                    synchronized(manager.lock) {
                        manager.state = 20
                        manager.pending = continuation
                    }
                    // The handler gets the manager and runs if the wait is cancelled, which
                    // includes the timeout of the other kind.
                    continuation.invokeOnCancellation(WaitCancelHandler(manager, 3.toByte()))
                    // The marker is returned unless the continuation was already resumed by this
                    // point.
                    if (continuation.result() === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val manager = worker
                    started = true
                    // Runs the waiting variant with a 5 second limit.
                    if (Launcher.withTimeoutOrNull(5000L, WatchdogCoroutine(manager, null, 0.toByte()), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
