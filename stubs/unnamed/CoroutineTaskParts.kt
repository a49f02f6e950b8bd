// Stand-ins for the Compose and Glance parts whose lambdas CoroutineTask.kt holds, with the members
// those lambdas call. Compose runs on plain values here: an animation jumps to its target and the
// recomposer's loop only waits, since the host view recomposes on state changes itself.
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import omnibeat.app.R

/** Compose's produceState scope: the state a flow is collected into. */
class StateOwner(val state: OwnedState)

/** The produced state and the flow it follows. */
class OwnedState(val flow: Flow<Any?>) {
    @Volatile
    var value: Any? = null
}

/** Compose's collector that writes each value of the flow into its owner's state. */
class FlowTask(val kind: Int) : FlowCollector<Any?> {
    var owner: StateOwner? = null
    var scope: CoroutineScope? = null

    override suspend fun emit(value: Any?) {
        owner!!.state.value = value
    }
}

/** Compose foundation's scroll request: the packed offset and whether it runs backwards. */
class ScrollRequest(val reversed: Boolean, val offset: Long)

/** Compose foundation's scrollable node and its scroller. */
class ScrollNode(val scroller: NodeScroller)

interface NodeScroller {
    /** Scrolls by a packed offset and returns the packed offset consumed. */
    suspend fun scrollBy(offset: Long, animate: Boolean): Long
}

/** Compose's Offset arithmetic on offsets packed as two float bit patterns in a Long. */
object Offsets {
    @JvmStatic
    fun times(factor: Float, offset: Long): Long {
        val x = java.lang.Float.intBitsToFloat((offset ushr 32).toInt()) * factor
        val y = java.lang.Float.intBitsToFloat(offset.toInt()) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** Compose's holder of an Animatable. */
class AnimatedHolder(val animator: Any)

/** Compose's Animatable of a Float. */
class FloatAnimator(var value: Float) {
    suspend fun animateTo(target: Float, spec: MotionSpec) {
        value = target
    }
}

/** Compose's AnimationSpec as the scroll lambdas pass it. */
interface MotionSpec

/** Compose's FlowCollector as the copied lambdas emit into it. */
interface ValueSink {
    suspend fun emit(value: Any?)
}

/** Compose UI's composition context owner of a view: its effect coroutine context. */
open class CompositionHost(val effectContext: CoroutineContext)

/** Compose's recomposer loop; the host view recomposes by itself, so the loop waits to be cancelled. */
class RecomposeLoop(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}

/** Compose UI's reading of a view's composition context. */
object ViewCompositions {
    @JvmStatic
    fun contextOf(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}
