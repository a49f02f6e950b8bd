/*
 * Runs one of five suspend steps chosen by kind, casting data, side and extra to the types each
 * step needs, with value carrying a Long argument. Kind 0 cancels a job, then emits a press and
 * its release. Kind 1 waits for a target time and sends a frame, and kind 2 animates a lazy item's
 * placement offset. Kind 3 passes an id on and then a level, and any other kind replaces a stored
 * press.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.lang.invoke.VarHandle
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

suspend fun runStateMachineJob(
    kind: Byte,
    data: Any?,
    side: Any?,
    extra: Any?,
    value: Long
) {
    when (kind.toInt()) {
        0 -> {
            val job = side as Job
            val unit = extra as MutableInteractionSource
            // The previous job is fully cancelled and finished before any event is emitted.
            job.cancelAndJoin()
            val event = PressInteraction.Press(value)
            val followUpEvent = PressInteraction.Release(event)
            // The press is sent before its release.
            unit.a(event)
            unit.a(followUpEvent)
        }
        1 -> {
            val snapshot = data as Ref.LongRef
            val target = side as Ref.LongRef
            val frameTime = extra as InteractiveFrameClock
            if (snapshot.element < target.element) {
                // Wait out the remaining nanoseconds, then publish the current time
                val dur = (target.element - snapshot.element) / 1000000L
                delay(dur)
                val now = (frameTime.k.invoke() as Number).toLong()
                val clock = frameTime.baseClock
                val f = FrameTime(1.toByte())
                f.k = now
                // This fence keeps the write to f.k ahead of handing f to clock.sendFrame.
                VarHandle.storeStoreFence()
                clock.sendFrame(f)
                synchronized(frameTime.m) {
                    frameTime.o = now
                }
            } else {
                // When the snapshot has already reached the target there is no wait. yield lets
                // other coroutines run, and value itself is sent instead of a newly read time.
                yield()
                val id = value
                val clock = frameTime.baseClock
                val f = FrameTime(1.toByte())
                f.k = id
                VarHandle.storeStoreFence()
                clock.sendFrame(f)
                synchronized(frameTime.m) {
                    frameTime.o = id
                }
            }
            Unit
        }
        2 -> {
            val reset = side as LazyLayoutItemAnimation
            val ctrl = reset.p
            try {
                ctrl.d.value as Boolean
                val params = extra as FiniteAnimationSpec
                val hasContent = ctrl.d.value as Boolean
                // When d reads false, the offset is first set to value and c is invoked before the
                // animation starts.
                if (!hasContent) {
                    ctrl.e(IntOffset.box(value))
                    reset.c.invoke()
                }
                // The target is the current offset minus value, computed on packed IntOffsets: a
                // current offset of (10, 5) with value (3, 2) gives (7, 3).
                val valueCopy = IntOffset.minus((ctrl.d() as IntOffset).packedValue, value)
                val saved = IntOffset.box(valueCopy)
                val f = PlacementFrameLambda(0.toByte())
                f.l = reset
                f.k = valueCopy
                VarHandle.storeStoreFence()
                Animatables.animateTo(reset.p, saved, params, f, 4)
                // These flags are cleared only after animateTo returns. A cancelled run leaves them
                // unchanged.
                reset.h.value = false
                reset.g = false
            } catch (e: CancellationException) {
                // A cancelled animation simply ends here
            }
        }
        3 -> {
            val manager = data as IntervalOwner
            val ctx = side as LevelReceiver
            val id = value
            val level = extra as ReceivedLevel
            val secret = manager.z
            if (secret != null) {
                // The id is boxed and passed on only when z is set, while the level is passed to
                // ctx in every case.
                val interval = PackedLong.box(id)
                val wrapped = interval
                secret.invoke(wrapped)
            }
            ctx.a(level)
        }
        else -> {
            val id = value
            val parent = side as MutableState<Any?>
            val scope2 = extra as MutableInteractionSource?
            val existing = parent.value as PressInteraction.Press?
            if (existing != null) {
                val cancelRequest = PressInteraction.Cancel(existing)
                // A null interaction source still updates parent, and only the emits are skipped.
                if (scope2 != null) {
                    scope2.a(cancelRequest)
                }
                parent.value = null
            }
            val poll = PressInteraction.Press(id)
            if (scope2 != null) {
                scope2.a(poll)
            }
            parent.value = poll
            Unit
        }
    }
}
