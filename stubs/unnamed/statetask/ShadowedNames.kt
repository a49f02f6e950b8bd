// Stand-ins for StateTask's neighbours whose names package unnamed already gives to other things
// (the UI tree's LayoutNode, a text measurement's PipelineStage, Kotlin's Result, android's Context
// and Bundle, the playlist StationSorter, ...): StateTask imports each of these by name. They are
// Compose foundation/runtime internals (bring-into-view, movable content, an awaiter queue) and two
// small value holders; members are the ones StateTask calls.
package unnamed.statetask

import java.util.concurrent.atomic.AtomicInteger
import unnamed.ChangeRecorder
import unnamed.Config
import unnamed.Density
import unnamed.NodeState
import unnamed.PendingRequests
import unnamed.PendingUpdates
import unnamed.Rect
import unnamed.Sink
import unnamed.SlotCursor
import unnamed.SourceValue

/** Compose foundation's node of a scrollable container that brings requested rects into view. */
abstract class LayoutNode {
    /** The packed size the node was placed with, -1 before it is placed. */
    @JvmField var placedSize = -1L
    @JvmField val requests = PendingRequests()
    @JvmField var childRectPending = false
    @JvmField var childRect: (() -> Any?)? = null

    /** The packed offset of rect within coordinates. */
    abstract fun offsetOf(rect: Rect, coordinates: Any?, offset: Long): Long

    abstract fun coordinates(): Any?

    /** Scrolls so rect is visible if it can; false when it cannot be brought into view now. */
    abstract fun bringIntoView(rect: Rect): Boolean

    abstract fun computeOffset(config: Config, flags: Int): Any?

    abstract fun invalidate()

    companion object {
        /** The two offsets and the mask are the defaults of the call and are not read. */
        @JvmStatic
        fun tryBringIntoView(node: LayoutNode, rect: Rect, start: Long, end: Long, mask: Int) = node.bringIntoView(rect)
    }
}

/** The bring-into-view requester node; requestedRect is the rect its child asks for, if any. */
abstract class BringIntoViewNode(@JvmField val layoutNode: LayoutNode) {
    abstract fun requestedRect(coordinates: NodeState, density: Density): Rect?

    companion object {
        @JvmStatic
        fun findRequest(node: BringIntoViewNode, coordinates: NodeState, density: Density): Rect? =
            node.requestedRect(coordinates, density)
    }
}

/** Compose runtime's awaiter-queue stage: the pending count, with the pass in bits 27-30. */
class PipelineStage(@JvmField val counter: AtomicInteger)

/** The composer's parts that movable content swaps: change list, reader, offsets and pending. */
class CompositionHost(@JvmField val recorder: ChangeRecorder) {
    @JvmField var cursor: SlotCursor? = null
    @JvmField var offsets: IntArray? = null
    @JvmField var pending: PendingUpdates? = null
}

/** A readable value of case 8. */
fun interface Source {
    fun getValue(): Any?
}

/** The evaluation context of case 8: its scope's state. */
class Context(@JvmField val scope: Scope)

class Scope(@JvmField val state: Any?)

/** What case 8 builds: the context, the value, the sink and the table made for them. */
class Bundle {
    @JvmField var context: Context? = null
    @JvmField var value: SourceValue? = null
    @JvmField var sink: Sink? = null
    @JvmField var table: Any? = null
}

/** What case 7 builds. */
class Result {
    @JvmField var table: Any? = null
}

/** A choice of case 0x0b: the value it stands for. */
class StationSorter(@JvmField val value: Any?)
