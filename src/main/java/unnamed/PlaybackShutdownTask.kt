/*
 * Runs one of three single-step coroutine bodies chosen by variant; each is built by create from a
 * template instance and started by invoke with Unit. started is set before the call that may
 * suspend, so a resume only rethrows a failure and returns. The countdown body treats time as an
 * absolute deadline on the elapsedRealtime clock. Each pass and each resume therefore works out
 * what is left from the clock instead of counting ticks.
 */
package unnamed

import android.content.Intent
import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow
import omnibeat.app.playback.PlaybackService

/**
 * variant 0 calls j.call on a SuspendCallNode, 1 counts down the sleep timer of a PlaybackService, and 2 runs
 * TaskHelper.execute.
 */
class PlaybackShutdownTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Marks that the suspending call has been made; a later entry only checks the resume result.
     */
    @JvmField var started: Boolean = false
    @JvmField val variant: Byte
    /**
     * Deadline in elapsedRealtime milliseconds for variant 1; variant 0 passes it to call, and
     * variant 2 boxes it with PackedLong.
     */
    @JvmField val time: Long
    /**
     * A PlaybackService, SuspendCallNode or TaskHelper, depending on variant; create casts it and
     * throws ClassCastException on a mismatch.
     */
    @JvmField val target: Any?

    constructor(deadline: Long, service: PlaybackService, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        time = deadline
        target = service
    }

    /**
     * General constructor; the caller supplies the variant byte that matches target.
     */
    constructor(target: Any?, time: Long, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.time = time
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val continuation = o1 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (create(continuation, o) as PlaybackShutdownTask).invokeSuspendRaw(unit)
            1 -> (create(continuation, o) as PlaybackShutdownTask).invokeSuspendRaw(unit)
            else -> (create(continuation, o) as PlaybackShutdownTask).invokeSuspendRaw(unit)
        }
    }

    override fun create(d: Continuation<Any?>, o: Any?): Continuation<Any?> {
        // The receiver o is not kept; each copy carries only target and time.
        val target = this.target
        return when (variant.toInt()) {
            0 -> PlaybackShutdownTask(target as SuspendCallNode, time, d, 0.toByte())
            1 -> PlaybackShutdownTask(time, target as PlaybackService, d)
            else -> PlaybackShutdownTask(target as TaskHelper, time, d, 2.toByte())
        }
    }

    override fun invokeSuspendRaw(o: Any?): Any? {
        var result: Any? = Unit
        val time = this.time
        val target = this.target
        when (variant.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val player: SuspendLongCall = (target as SuspendCallNode).j
                    started = true
                    // Returns suspended when call suspends, and otherwise Unit instead of the
                    // value call returned.
                    if (player.call(time, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (!resumed || resumed) {
                    ResultKt.throwOnFailure(o)
                    var wait: Long
                    // Counts down to the deadline, publishing the remaining seconds about once a second.
                    do {
                        // Recomputed on every pass and after every resume.
                        val remaining = time - SystemClock.elapsedRealtime()
                        if (remaining <= 0L) {
                            val service = target as PlaybackService
                            // Clears the job reference before the countdown ends, whichever path
                            // follows.
                            service.sleepTimerJob = null
                            if (service.closeAppOnSleepTimer) {
                                StationStateUtils.stopPlayback(service)
                                // The broadcast is limited to this app's own package.
                                service.sendBroadcast(
                                    Intent("omnibeat.app.action.CLOSE_APP")
                                        .setPackage(service.packageName)
                                )
                                return result
                            }
                            // When the app is not set to close, the service is told that the timer
                            // ended.
                            service.onSleepTimerFinished(null)
                            return result
                        }
                        val seconds: MutableStateFlow<Any?> = PlaybackService.sleepTimerSeconds
                        // Rounds up to whole seconds: 1500 ms left gives 2, 1000 gives 1 and 1
                        // gives 1, so 0 is never published here.
                        val remainingSeconds = (999L + remaining) / 1000L
                        seconds.updateState(null, remainingSeconds)
                        // Waits at most a second; with 400 ms left it waits 400, so the next pass
                        // falls on the deadline.
                        wait = Math.min(1000L, remaining)
                        started = true
                    } while (Launcher.delay(wait, this) != suspended)
                    return suspended
                }
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val helper = target as TaskHelper
                    // time is boxed into a PackedLong and passed on together with
                    // AnimationSpecs.defaultSpec.
                    val timeValue: PackedLong = PackedLong.box(time)
                    val dispatcher: FiniteAnimationSpec = AnimationSpecs.defaultSpec
                    started = true
                    if (TaskHelper.execute(helper, timeValue, dispatcher, null, this, 12) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
