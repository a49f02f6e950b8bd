// Stand-in names for Glance's value types, modifiers and actions as WidgetRenderer.kt uses them
// under shrunk names. The composer and the modifier are the Compose stand-in's (Glance composes with
// the same runtime); the rest are the plain values the RemoteViews translation reads.
package unnamed

import android.content.Intent

/** Glance's composer: the Compose stand-in's. */
typealias i01 = Composer

/** GlanceModifier: the Compose stand-in's ordered element list. */
typealias v11 = UiModifier

/** Glance's ColorProvider. */
typealias gx = ColorProvider

/** GlanceModifier.then. */
fun UiModifier.d(other: Any?): UiModifier = then(other)

/** The empty GlanceModifier. */
object t11 {
    @JvmField
    val a: UiModifier = UiModifier.NONE
}

/** Glance's composition locals: LocalSize (a) and the theme's colors (e). */
object n10 {
    @JvmField
    val a: Any = "LocalSize"

    @JvmField
    val e: Any = "LocalColors"

    /** Provides value for local to what composes next (CompositionLocalProvider). */
    @JvmStatic
    fun provide(composer: Composer, local: Any, value: Any) {
        composer.currentLocalMap().values[local] = value
    }
}

/** Glance's ColorProviders: the surface (s), the selected tint (t), the artwork frame (u) and the tint (v). */
class hx(@JvmField val s: gx, @JvmField val t: gx, @JvmField val u: gx, @JvmField val v: gx)

/** DpSize packed in a Long: the width in the high 32 bits, the height in the low ones. */
class lh0(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun pack(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

        /** The height. */
        @JvmStatic
        fun b(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())

        /** The width. */
        @JvmStatic
        fun c(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    }
}

/** Dp. */
class ih0(@JvmField val j: Float) : Comparable<ih0> {
    override fun compareTo(other: ih0): Int = j.compareTo(other.j)

    override fun toString(): String = "$j.dp"

    companion object {
        @JvmStatic
        fun a(value: Float): ih0 = ih0(value)

        @JvmStatic
        fun b(value: Float, other: Float): Int = value.compareTo(other)
    }
}

/** Dimension.Dp. */
class of0(@JvmField val dp: Float)

/** The background modifier element. */
class zk(@JvmField val color: gx)

/** The corner-radius modifier element. */
class z40(@JvmField val radius: of0)

/** appWidgetBackground(): the element that marks the widget's background view, clipped to its corners. */
object sf {
    @JvmField
    val a: Any = "AppWidgetBackground"
}

/** A padding side in dp; bit 1 of mask leaves it at its default, 0. */
class zj2(dp: Float, mask: Int) {
    @JvmField
    val dp: Float = if (mask and 1 != 0) 0.0f else dp
}

/** The padding modifier element: left and start, top, right and end, bottom. */
class bk2(
    @JvmField val left: zj2,
    @JvmField val start: zj2,
    @JvmField val top: zj2,
    @JvmField val right: zj2,
    @JvmField val end: zj2,
    @JvmField val bottom: zj2
)

/** Alignment. */
object v5 {
    /** Alignment.Center. */
    @JvmField
    val d: Any = "Center"
}

/** An ActionParameters pair. */
class e4(@JvmField val key: String, @JvmField val value: Any?)

/** actionParametersOf. */
object fq {
    @JvmStatic
    fun B(vararg pairs: e4): Map<String, Any?> = pairs.associate { it.key to it.value }
}

/** The action that opens the app's launcher activity with the given parameters as extras. */
class qh3(@JvmField val parameters: Map<String, Any?>)

/** The clickable modifier element: runs action on a click. */
class c4(@JvmField val action: Any)

/** The action that starts the given service intent. */
class IntentHolder(@JvmField val intent: Intent)

/** AppWidgetId, Glance's id of a placed app widget. */
data class tf(@JvmField val a: Int)

/** Kotlin's Unit as a compiled suspend function hands it back at its end. */
object be0 {
    @JvmStatic
    fun o(): Unit = Unit
}

/** Glance's Tracing: whether update sections are traced. */
object r04 {
    @JvmField
    val a = java.util.concurrent.atomic.AtomicBoolean(false)
}

/** Glance's ImageProvider: a drawable resource, or a bitmap when resId is 0. */
class ImageProvider(@JvmField val resId: Int, @JvmField val bitmap: android.graphics.Bitmap?)
