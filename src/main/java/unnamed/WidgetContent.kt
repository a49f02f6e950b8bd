package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import omnibeat.app.R
import omnibeat.app.playback.PlaybackService

/**
 * What the widget shows: the current station's title (null when none is selected), its artwork
 * (null until loaded, or when it cannot be), the buttons' state, and whether the artwork is left
 * out (the secondary toggle).
 */
class LayoutState(
    @JvmField val title: String?,
    @JvmField val artwork: Bitmap?,
    @JvmField val controls: ControlsState,
    @JvmField val compact: Boolean
)

/** The state of the widget's buttons: whether the station plays (the primary toggle). */
class ControlsState(@JvmField val playing: Boolean)

/** The widget's colours: the surface, the selected tint, the artwork's frame and the tint. */
fun widgetColors(): ColorProviders = ColorProviders(
    colorOf(R.color.widget_surface),
    colorOf(R.color.widget_primary),
    colorOf(R.color.widget_artwork_frame),
    colorOf(R.color.widget_on_surface)
)

private fun colorOf(resId: Int): ResourceColorProvider = ResourceColorProvider().also { it.resId = resId }

/**
 * The widget's provideGlance: reads the current station and the toggles from PlaybackStore, loads
 * the station's artwork off the main thread, and gives the content that draws them.
 */
suspend fun WidgetRenderer.provideGlance(context: Context, glanceId: AppWidgetId): Any {
    val store = PlaybackStore(context)
    val stationId = store.preferenceFlow27.first() as String?
    val station = (store.decodedFlow0.first() as List<*>).firstOrNull { (it as Station).id == stationId } as Station?
    var artwork: Bitmap? = null
    if (station != null) {
        // One load for this update of this widget; a failure is logged and leaves no artwork.
        val loader = ArtworkLoader(4)
        loader.first = FlowCollector<Any?> { artwork = it as Bitmap? }
        loader.second = context
        loader.third = station.id
        loader.emit(glanceId.appWidgetId)
    }
    val playing = store.preferenceFlow0.first() as Boolean
    val compact = store.preferenceFlow25.first() as Boolean
    return WidgetContent(this, context, LayoutState(station?.title, artwork, ControlsState(playing), compact))
}

/** The widget's root content: the app's colours around drawPlayerLayout. */
class WidgetContent(
    private val renderer: WidgetRenderer,
    private val context: Context,
    private val layout: LayoutState
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GlanceLocals.provide(composer as Composer, GlanceLocals.LocalColors, widgetColors())
        renderer.drawPlayerLayout(context, layout, composer, 0)
        return Unit
    }
}

/** The artwork's image, filling the frame that artwork gives it. */
class ArtworkImageContent(
    private val bitmap: Bitmap,
    private val size: Float,
    @Suppress("UNUSED_PARAMETER") variant: Byte
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GlanceViews.image(0, bitmap, null, null, Sizes.size(UiModifier.NONE, size), composer as Composer)
        return Unit
    }
}

/**
 * The buttons: play while stopped, stop while playing, in a row [size] wide with [padding] around
 * it. Without a station (not [active]) there is nothing to play and no button.
 */
class ControlsContent(
    private val active: Boolean,
    private val renderer: WidgetRenderer,
    private val context: Context,
    private val state: ControlsState,
    private val padding: Float,
    private val size: Float
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (active) {
            val inset = PaddingDimension(padding, 2)
            val none = PaddingDimension(0.0f, 3)
            val row = UiModifier.NONE.then(UiModifier.Size(size, Float.NaN)).then(PaddingModifier(none, inset, inset, none, inset, inset))
            GlanceViews.row(row, { _: Any?, inner: Any?, _: Any? -> playButton(inner as Composer) }, composer as Composer, 0)
        }
        return Unit
    }

    private fun playButton(composer: Composer) {
        if (state.playing) {
            renderer.actionButton(context, R.drawable.ic_stop, R.string.widget_stop, PlaybackService.ACTION_STOP, true, composer, 0)
        } else {
            renderer.actionButton(context, R.drawable.ic_play_arrow, R.string.widget_play, PlaybackService.ACTION_PLAY, false, composer, 0)
        }
    }
}

/**
 * The layout of a widget at least 120 dp high: the station beside its buttons, which take the side
 * column when the widget is wide enough for one. A tall widget gives its artwork [sideArtSize].
 */
class WideLayoutContent(
    private val renderer: WidgetRenderer,
    private val context: Context,
    private val layout: LayoutState,
    private val sideArtSize: Dp?,
    private val size: Long,
    private val artSize: Float,
    private val showSide: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // A widget of 168 dp or more has room for a second line of the title.
        val lines = if (Dp.compare(DpSize.height(size), 168.0f) >= 0) 2 else 1
        renderer.playerContent(context, layout, UiModifier.NONE, sideArtSize ?: Dp(artSize), layout.compact, lines, c, 0, 0)
        renderer.controls(context, layout.controls, if (showSide) 120.0f else artSize, showSide, layout.title != null, c, 0)
        return Unit
    }
}

/** The layout of a lower widget: the station above its buttons, as wide as the widget's inside. */
class NarrowLayoutContent(
    private val renderer: WidgetRenderer,
    private val context: Context,
    private val layout: LayoutState,
    private val tall: Boolean,
    private val size: Long,
    private val padding: Float,
    private val artSize: Float,
    private val showSide: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        renderer.playerContent(context, layout, UiModifier.NONE, Dp(artSize), layout.compact, if (tall) 2 else 1, c, 0, 0)
        val inside = DpSize.width(size) - padding - padding
        renderer.controls(context, layout.controls, inside, showSide, layout.title != null, c, 0)
        return Unit
    }
}

/**
 * The station: its artwork ([size] square; the placeholder while there is none; left out when
 * [compact]) above its title in at most [count] lines. Without a station, the empty state's text.
 */
class PlayerContentBody(
    private val size: Dp,
    private val renderer: WidgetRenderer,
    private val layout: LayoutState,
    private val context: Context,
    private val compact: Boolean,
    private val count: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val title = layout.title
        if (title == null) {
            GlanceViews.text(context.getString(R.string.widget_empty), 14.0f, false, count, UiModifier.NONE, c)
            return Unit
        }
        if (!compact) {
            val artwork = layout.artwork
            if (artwork != null) {
                renderer.artwork(artwork, size.value, c, 0)
            } else {
                val placeholder = Sizes.size(UiModifier.NONE, size.value).then(BackgroundModifier((c.consume(GlanceLocals.LocalColors) as ColorProviders).artworkFrame))
                GlanceViews.image(R.drawable.ic_launcher_foreground, null, context.getString(R.string.widget_artwork), null, placeholder, c)
            }
        }
        GlanceViews.text(title, 14.0f, true, count, UiModifier.NONE, c)
        return Unit
    }
}

/** The restart blocks: each composes its group again with the arguments it was composed with. */
class ArtworkRestart(
    private val renderer: WidgetRenderer,
    private val bitmap: Bitmap,
    private val size: Float,
    private val changed: Byte
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        renderer.artwork(bitmap, size, composer as Composer, changed.toInt() or 1)
        return Unit
    }
}

class ControlsRestart(
    private val renderer: WidgetRenderer,
    private val context: Context,
    private val state: ControlsState,
    private val size: Float,
    private val padded: Boolean,
    private val active: Boolean
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        renderer.controls(context, state, size, padded, active, composer as Composer, 1)
        return Unit
    }
}

class PlayerLayoutRestart(
    private val renderer: WidgetRenderer,
    private val context: Context,
    private val layout: LayoutState,
    private val changed: Byte
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        renderer.drawPlayerLayout(context, layout, composer as Composer, changed.toInt() or 1)
        return Unit
    }
}

/** The action button's restart: the first commit's SleepTimerLambda in its widget variant. */
fun ActionButtonRestart(
    renderer: WidgetRenderer,
    context: Context,
    icon: Int,
    label: Int,
    action: String,
    selected: Boolean,
    variant: Byte
) = SleepTimerLambda(variant).apply {
    n = renderer
    o = context
    k = icon
    l = label
    p = action
    m = selected
}

class PlayerContentRestart(
    private val renderer: WidgetRenderer,
    private val context: Context,
    private val layout: LayoutState,
    private val modifier: UiModifier,
    private val size: Dp,
    private val compact: Boolean,
    private val count: Byte,
    private val defaults: Byte
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        renderer.playerContent(context, layout, modifier, size, compact, count.toInt(), composer as Composer, 1, defaults.toInt())
        return Unit
    }
}
