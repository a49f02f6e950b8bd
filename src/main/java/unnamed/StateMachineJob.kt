package unnamed

import androidx.compose.runtime.MutableState
import java.lang.invoke.VarHandle
import java.util.concurrent.CancellationException

suspend fun runStateMachineJob(
    kind: Byte,
    data: Any?,
    side: Any?,
    extra: Any?,
    value: Long
) {
    when (kind.toInt()) {
        0 -> {
            val job = side as mh3
            val unit = extra as y62
            job.A()
            val event = ku2(value)
            val followUpEvent = lu2(event)
            // The ku2 event is sent before its lu2 follow-up.
            unit.a(event)
            unit.a(followUpEvent)
        }
        1 -> {
            val snapshot = data as dy2
            val target = side as dy2
            val frameTime = extra as rc1
            if (snapshot.j < target.j) {
                // Wait out the remaining nanoseconds, then publish the current time
                val dur = (target.j - snapshot.j) / 1000000L
                // Integer division drops the sub-millisecond part, so a 16,700,000 ns gap waits 16
                // ms.
                zd4.B(dur)
                val now = (frameTime.k.a() as Number).toLong()
                val nk2 = frameTime.l.l as nk
                val f = k9(1.toByte())
                f.k = now
                // This fence keeps the write to f.k ahead of handing f to nk2.g.
                VarHandle.storeStoreFence()
                nk2.g(f)
                // frameTime.o is only written while holding frameTime.m.
                synchronized(frameTime.m) {
                    frameTime.o = now
                }
            } else {
                // When the snapshot is not behind the target, value is published without waiting.
                io1.i0()
                val id = value
                val nk2 = frameTime.l.l as nk
                val f = k9(1.toByte())
                f.k = id
                VarHandle.storeStoreFence()
                nk2.g(f)
                synchronized(frameTime.m) {
                    frameTime.o = id
                }
            }
            Unit
        }
        2 -> {
            val reset = side as nj1
            val ctrl = reset.p
            try {
                ctrl.d.value as Boolean
                val params = extra as fh3
                val hasContent = ctrl.d.value as Boolean
                // The control gets the start value and reset.c.a runs only when ctrl.d is false.
                if (!hasContent) {
                    ctrl.e(cc1.a(value))
                    reset.c.a()
                }
                val valueCopy = cc1.d((ctrl.d() as cc1).a, value)
                val saved = cc1.a(valueCopy)
                val f = mj1(0.toByte())
                f.l = reset
                f.k = valueCopy
                VarHandle.storeStoreFence()
                td.a(reset.p, saved, params, f, 4)
                // These flags are cleared only after td.a returns. A cancelled run leaves them
                // unchanged.
                reset.h.value = false
                reset.g = false
            } catch (e: CancellationException) {
                // A cancelled animation simply ends here
            }
        }
        3 -> {
            val manager = data as hv3
            val ctx = side as nv3
            val id = value
            val level = extra as gv3
            val secret = manager.z
            // Nothing goes to manager.z when it is null, but ctx.a(level) runs either way.
            if (secret != null) {
                val interval = zb2.a(id)
                val wrapped = interval
                secret.f(wrapped)
            }
            ctx.a(level)
        }
        else -> {
            val id = value
            val parent = side as MutableState<Any?>
            val scope2 = extra as y62?
            val existing = parent.value as ku2?
            if (existing != null) {
                val cancelRequest = ju2(existing)
                if (scope2 != null) {
                    scope2.a(cancelRequest)
                }
                parent.value = null
            }
            val poll = ku2(id)
            if (scope2 != null) {
                scope2.a(poll)
            }
            parent.value = poll
            Unit
        }
    }
}
