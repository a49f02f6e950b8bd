// Stand-in for Glance's GlanceAppWidgetReceiver: the AppWidgetProvider that hands a widget's
// updates, resizes and removals to its widget, each in the background while the broadcast is kept
// open (goAsync), after recording the receiver with the widget manager.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import unnamed.GlanceSessions
import unnamed.WidgetRenderer
import unnamed.SuspendTaskHost
import unnamed.update
import unnamed.ProvideGlanceLambda
import unnamed.runWidgetUpdate
import unnamed.AppWidgetId

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val widget: WidgetRenderer

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        inBackground {
            updateManager(context)
            coroutineScope {
                appWidgetIds.map { id -> async { runWidgetUpdate(0, this@GlanceAppWidgetReceiver, context, id) } }.awaitAll()
            }
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        inBackground {
            updateManager(context)
            widget.update(context, AppWidgetId(appWidgetId), newOptions, ProvideGlanceLambda(4, null, 0.toByte()))
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        inBackground {
            updateManager(context)
            for (id in appWidgetIds) {
                widget.deleteLayoutFile(context, id)
            }
        }
    }

    /** The app's update block (SuspendTaskHost's variant 17) records the receiver and logs failures. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun updateManager(context: Context) {
        (SuspendTaskHost(context.applicationContext, this, null, 17) as suspend (Any?) -> Any?).invoke(null)
    }

    private fun inBackground(block: suspend CoroutineScope.() -> Unit) {
        val pending = goAsync()
        GlanceSessions.start {
            try {
                block()
            } finally {
                pending?.finish()
            }
        }
    }
}
