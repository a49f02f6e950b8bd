/*
 * Runs a suspending block on the scope field while holding the mutex. The resume label and the
 * saved values live in a RunLockedContinuation frame. The lock is released when the block returns
 * or throws, or, after a suspension, when it resumes with either outcome.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SafeRunner : SessionManager {
    @JvmField var state: InputDataFactory? = null
    /**
     * Must be set before runLocked is called; a null mutex throws at the first entry.
     */
    @JvmField var mutex: SessionLock? = null
    /**
     * Passed to the block as its receiver, even when it is null.
     */
    @JvmField var scope: SessionManagerScope? = null

    companion object {
        // Invokes the block on the scope while holding the mutex.
        @JvmStatic
        fun runLocked(runner: SafeRunner, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
            var target = runner
            var action = block
            // A frame whose r has the sign bit set is being resumed, and clearing the bit lets it
            // be reused; any other continuation is wrapped in a new frame.
            val frame: RunLockedContinuation = if (continuation is RunLockedContinuation && (continuation.r and Int.MIN_VALUE) != 0) {
                continuation.r = continuation.r - Int.MIN_VALUE
                continuation
            } else {
                RunLockedContinuation(runner, continuation)
            }
            // p holds the result the frame was resumed with.
            var result = frame.p
            val suspended = COROUTINE_SUSPENDED
            val lock: SessionLock
            when (frame.r) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    lock = target.mutex!!
                    frame.m = target
                    frame.n = action
                    frame.o = lock
                    // The label is set before locking, so a suspended acquisition resumes at label
                    // 1.
                    frame.r = 1
                    if (lock.lock(frame) == suspended) {
                        return suspended
                    }
                }
                1 -> {
                    // Restores the block and lock that were saved before the lock call suspended.
                    lock = frame.o
                    action = frame.n as Function2<Any?, Any?, Any?>
                    val saved = frame.m as SafeRunner
                    ResultKt.throwOnFailure(result)
                    target = saved
                }
                2 -> {
                    // Label 2 resumes after the block suspended; the lock is released whether the
                    // block failed or succeeded.
                    lock = frame.m as SessionLock
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    lock.unlock(null)
                    return result
                }
                else -> {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            try {
                val scope = target.scope
                // Only the lock is kept for label 2; n and o are cleared, so the frame no longer
                // holds the block and the runner.
                frame.m = lock
                frame.n = null
                frame.o = null
                // Set before the block is invoked, so a suspended block resumes at label 2.
                frame.r = 2
                result = action.invoke(scope, frame)
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
            if (result == suspended) {
                return suspended
            }
            // The block finished without suspending: unlock and return its result.
            lock.unlock(null)
            return result
        }
    }
}
