package omnibeat.app.widget

import androidx.glance.appwidget.GlanceAppWidgetReceiver
import unnamed.WidgetRenderer

/** The home-screen player widget's receiver: the widget is drawn by WidgetRenderer. */
class PlaybackWidgetReceiver : GlanceAppWidgetReceiver() {
    override val widget: WidgetRenderer = WidgetRenderer()
}
