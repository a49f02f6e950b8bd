package unnamed

import android.content.Context
import android.os.Trace
import java.lang.invoke.VarHandle
import omnibeat.app.widget.PlaybackWidgetReceiver

/**
 * For kind 0 [host] is the widget receiver and [target] its context;
 * otherwise [host] is the lambda's receiver and [target] the owning state.
 */
suspend fun runWidgetUpdate(
    kind: Byte,
    host: Any?,
    target: Any?,
    id: Int
) {
    when (kind.toInt()) {
        0 -> {
            val glance = (host as PlaybackWidgetReceiver).widget
            val context = target as Context
            val tracingEnabled = r04.a.get()
            // The section is opened only when r04.a is set, and it uses cookie 0.
            if (tracingEnabled) {
                Trace.beginAsyncSection("GlanceAppWidget::update", 0)
            }
            glance.g(context, tf(id), null, i11(4, null, 0.toByte()))
            Unit
        }
        else -> {
            val scope = host as x53
            val owner = target as ll1
            val f = fl1(0.toByte())
            f.c = owner
            f.b = scope
            // This fence keeps the writes to f.c and f.b ahead of handing f to animateScrollToItem.
            VarHandle.storeStoreFence()
            val stateAccessor = owner.f
            val idValue = id
            val current = stateAccessor.value as dl1
            val interval = current.i
            // The interval comes from the dl1 state as read at this moment.
            LazyAnimateScroll.animateScrollToItem(f, idValue, 100, interval)
            Unit
        }
    }
}
