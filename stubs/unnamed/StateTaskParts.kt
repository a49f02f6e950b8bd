// Stand-ins for the Compose ui/foundation/runtime internals and Kotlin collection functions that
// StateTask's cases call: the pooling-container view tags, an awaiter-queue slot, rects and the
// graphics-layer scope, the bring-into-view request queue, the material dropdown's keyboard, a
// scatter map of actions, and list helpers. Members are the ones StateTask calls.
package unnamed

import android.view.View
import java.util.WeakHashMap
import unnamed.statetask.LayoutNode

/** A view that hosts a composition (AbstractComposeView). */
abstract class HostView(context: android.content.Context) : View(context)

/** A pooling-container listener's registration among the view's tags. */
interface Registration

/** The pooling-container listeners kept with each view. */
class ViewTagHolder {
    @JvmField val entries = ArrayList<Any?>()
}

object ViewTags {
    private val holders = WeakHashMap<View, ViewTagHolder>()

    @JvmStatic
    @Synchronized
    fun of(view: View): ViewTagHolder = holders.getOrPut(view) { ViewTagHolder() }
}

/** An awaiter's cancellation. */
fun interface Handle {
    fun run()
}

/** An awaiter's slot: the pass it was queued in. */
class Slot(@JvmField val pass: Int)

interface Density

/** Compose's Rect. */
data class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** Moved by an offset packed as two float bit patterns, x in the high half. */
    fun translate(offset: Long): Rect {
        val x = java.lang.Float.intBitsToFloat((offset ushr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(offset.toInt())
        return Rect(left + x, top + y, right + x, bottom + y)
    }

    companion object {
        @JvmField
        val EMPTY = Rect(0f, 0f, 0f, 0f)
    }
}

class RectParams(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object RectUtils {
    /** The rect with its edges rounded to whole pixels (Rect.roundToIntRect). */
    @JvmStatic
    fun rounded(rect: Rect) = RectParams(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
}

object Longs {
    @JvmStatic
    fun equal(first: Long, second: Long) = first == second
}

object Debug {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** A suspended bring-into-view request's continuation. */
fun interface Resumable {
    fun resume(value: Any?)
}

class RequestEntry(@JvmField val rectProducer: () -> Any?, @JvmField val continuation: Resumable)

/** Compose's MutableVector as the request queue holds its entries. */
class ObjectVector {
    @JvmField var items = arrayOfNulls<Any?>(16)
    @JvmField var size = 0

    fun removeAt(index: Int): Any? {
        val removed = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return removed
    }
}

class PendingRequests {
    @JvmField val entries = ObjectVector()
}

class OffsetState {
    @JvmField var value: Any? = null
}

interface Config

interface Keyboard

interface KeyboardImpl : Keyboard {
    fun show()
}

class ChangeRecorder {
    @JvmField var changes: ChangeBatch? = null
    @JvmField var enabled = true
}

interface ChangeBatch

interface SlotCursor

interface PendingUpdates

interface Style

interface Sink

interface SourceValue

/** Rows by int key; or, made from a spec and a value, the table those give. */
class Table() {
    val rows = HashMap<Int, Row>()
    private var spec: Spec? = null
    private var value: SourceValue? = null

    constructor(spec: Spec?, value: SourceValue?) : this() {
        this.spec = spec
        this.value = value
    }

    fun put(key: Int, row: Row) {
        rows[key] = row
    }

    companion object {
        @JvmField
        val DEFAULT = Table()
    }
}

class Row {
    @JvmField var callback: Callback? = null
    @JvmField var style: Style? = null
}

/** A holder read through its value field. */
class TimerSource(@JvmField var value: Any?)

class Changed {
    @JvmField var value = false
}

/** An outline: its bounds. */
fun interface Region {
    fun bounds(): Rect?
}

fun interface LayerShape {
    fun createOutline(size: Long, layoutDirection: LayoutDir?, density: Density?): Region
}

/** The graphics-layer scope the layer block writes. */
class Canvas {
    @JvmField var shape: LayerShape = RECTANGLE
    @JvmField var clip = false
    @JvmField var size = 0L
    @JvmField var layoutDirection: LayoutDir? = LayoutDir.Ltr
    @JvmField var density: Density? = null
    @JvmField var outline: Region? = null

    companion object {
        /** RectangleShape: the outline is the layer's size, packed as two float bit patterns. */
        val RECTANGLE = LayerShape { size, _, _ ->
            Region { Rect(0f, 0f, java.lang.Float.intBitsToFloat((size ushr 32).toInt()), java.lang.Float.intBitsToFloat(size.toInt())) }
        }
    }
}

/** A graphics layer's node: what it last applied. */
class NodeState(@JvmField val layoutNode: LayoutNode) {
    @JvmField var lastShape: Any? = null
    @JvmField var lastClip = false
    @JvmField var lastBounds: Rect? = null
    @JvmField var roundedBounds: Rect? = null
    @JvmField var initialized = false

    companion object {
        /** The scope every layer block runs on. */
        @JvmField
        val scope = Canvas()
    }
}

interface Key

class Chain {
    @JvmField var actions: KeyMap? = null
}

class KeyMap {
    private val map = HashMap<Key, Any?>()

    operator fun get(key: Key): Any? = map[key]

    operator fun set(key: Key, value: Any?) {
        map[key] = value
    }
}

object MapDefaults {
    @JvmField
    val EMPTY_GROUP = LongArray(1)
}

class Action(@JvmField val chain: Chain) {
    @JvmField var active = true
}

/** emptyList() under the name StateTask reads. */
object EmptyItems : List<Any?> by emptyList() {
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1
}

/** Kotlin's collection functions as StateTask calls them. */
object Lists {
    /** joinToString; mask bit 1 leaves out the prefix and bit 2 the postfix. */
    @JvmStatic
    fun join(items: List<*>, separator: String, prefix: String?, postfix: String?, transform: (Any?) -> CharSequence, mask: Int) =
        items.joinToString(separator, if (mask and 2 != 0) "" else prefix!!, if (mask and 4 != 0) "" else postfix!!, transform = transform)

    /** getOrNull: the element at index, or null past the ends. */
    @JvmStatic
    fun firstInOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)

    @JvmStatic
    fun lastOrNull(items: List<*>): Any? = items.lastOrNull()

    @JvmStatic
    fun first(items: List<*>): Any? = items.first()

    @JvmStatic
    fun last(items: List<*>): Any? = items.last()

    @JvmStatic
    fun plus(first: List<*>, second: List<*>): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second) }
}
