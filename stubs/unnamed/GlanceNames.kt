// Stand-ins for Glance's value types, modifiers and actions as WidgetRenderer.kt uses them. Glance
// composes with the Compose stand-in's composer (Composer) and builds its modifiers as the
// Compose stand-in's UiModifier (the empty GlanceModifier is UiModifier.NONE); the rest are the
// plain values the RemoteViews translation reads.
package unnamed

import android.content.Intent

/** Glance's composition locals: LocalSize and the theme's colors (LocalColors). */
object GlanceLocals {
    @JvmField
    val LocalSize: Any = "LocalSize"

    @JvmField
    val LocalColors: Any = "LocalColors"

    /** Provides value for local to what composes next (CompositionLocalProvider). */
    @JvmStatic
    fun provide(composer: Composer, local: Any, value: Any) {
        composer.currentLocalMap().values[local] = value
    }
}

/** Glance's ColorProviders: the surface, the selected tint (primary), the artwork frame and the tint (onSurface). */
class ColorProviders(
    @JvmField val surface: ColorProvider,
    @JvmField val primary: ColorProvider,
    @JvmField val artworkFrame: ColorProvider,
    @JvmField val onSurface: ColorProvider
)

/** DpSize packed in a Long: the width in the high 32 bits, the height in the low ones. */
class DpSize(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun pack(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun height(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())

        @JvmStatic
        fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    }
}

/** Dp. */
class Dp(@JvmField val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    override fun toString(): String = "$value.dp"

    companion object {
        /** Compares two dp values as Dp.compareTo does. */
        @JvmStatic
        fun compare(value: Float, other: Float): Int = value.compareTo(other)
    }
}

/** Glance's Dimension: here only Dimension.Dp. */
sealed class Dimension {
    class Dp(@JvmField val dp: Float) : Dimension()
}

/** The background modifier element. */
class BackgroundModifier(@JvmField val color: ColorProvider)

/** The corner-radius modifier element. */
class CornerRadiusModifier(@JvmField val radius: Dimension.Dp)

/** appWidgetBackground(): the element that marks the widget's background view, clipped to its corners. */
object AppWidgetBackgroundModifier

/** A padding side in dp; bit 1 of mask leaves it at its default, 0. */
class PaddingDimension(dp: Float, mask: Int) {
    @JvmField
    val dp: Float = if (mask and 1 != 0) 0.0f else dp
}

/** The padding modifier element: left and start, top, right and end, bottom. */
class PaddingModifier(
    @JvmField val left: PaddingDimension,
    @JvmField val start: PaddingDimension,
    @JvmField val top: PaddingDimension,
    @JvmField val right: PaddingDimension,
    @JvmField val end: PaddingDimension,
    @JvmField val bottom: PaddingDimension
)

/** Glance's Alignment. */
object GlanceAlignment {
    @JvmField
    val Center: Any = "Center"
}

/** An ActionParameters pair. */
class ActionParameterPair(@JvmField val key: String, @JvmField val value: Any?)

/** actionParametersOf. */
fun actionParametersOf(vararg pairs: ActionParameterPair): Map<String, Any?> = pairs.associate { it.key to it.value }

/** The action that opens the app's launcher activity with the given parameters as extras. */
class StartActivityAction(@JvmField val parameters: Map<String, Any?>)

/** The clickable modifier element: runs action on a click. */
class ActionModifier(@JvmField val action: Any)

/** The action that starts the given service intent. */
class IntentHolder(@JvmField val intent: Intent)

/** AppWidgetId, Glance's id of a placed app widget. */
data class AppWidgetId(@JvmField val appWidgetId: Int)

/** Glance's Tracing: whether update sections are traced. */
object Tracing {
    @JvmField
    val enabled = java.util.concurrent.atomic.AtomicBoolean(false)
}

/** Glance's ImageProvider: a drawable resource, or a bitmap when resId is 0. */
class ImageProvider(@JvmField val resId: Int, @JvmField val bitmap: android.graphics.Bitmap?)
