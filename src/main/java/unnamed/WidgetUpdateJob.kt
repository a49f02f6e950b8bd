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
            val tracingEnabled = Tracing.enabled.get()
            // The section is opened only when Tracing.enabled is set, and it uses cookie 0.
            if (tracingEnabled) {
                Trace.beginAsyncSection("GlanceAppWidget::update", 0)
            }
            glance.update(context, AppWidgetId(id), null, ProvideGlanceLambda(4, null, 0.toByte()))
            Unit
        }
        else -> {
            val scope = host as ScrollScope
            val owner = target as LazyListState
            val f = LazyLayoutScrollScope(0.toByte())
            f.c = owner
            f.b = scope
            // This fence keeps the writes to f.c and f.b ahead of handing f to animateScrollToItem.
            VarHandle.storeStoreFence()
            val stateAccessor = owner.layoutInfoState
            val idValue = id
            val current = stateAccessor.value as LazyListMeasureResult
            val density = current.density
            // The density comes from the measured layout as read at this moment.
            LazyAnimateScroll.animateScrollToItem(f, idValue, 100, density)
            Unit
        }
    }
}
