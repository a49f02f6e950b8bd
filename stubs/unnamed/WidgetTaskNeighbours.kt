// Stand-ins for the library neighbours of the other variants of WidgetUpdateTask, WidgetUpdateJob
// and ArtworkLoader (a channel's producer block, a lazy list's scroll scope, flow and state
// internals), with the members those variants call.
package unnamed

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A channel producer's block: runs the block in its scope, then closes the channel. */
class ProducerBlock(
    private val cancel: Boolean,
    private val channel: ClosableChannel,
    private val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?
) : BodyLambda(2, completion) {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = ProducerBlock(cancel, channel, block, completion).also { it.receiver = value }

    @Suppress("UNCHECKED_CAST")
    override suspend fun body(receiver: Any?): Any? {
        try {
            return (block as suspend (Any?) -> Any?)(receiver)
        } finally {
            suspendCoroutineUninterceptedOrReturn<Any?> { channel.close(cancel, it) }
        }
    }
}

/** A scroll scope (ScrollScope). */
interface ScrollScope

/** A lazy list's state: its layout info (whose value is a LazyListMeasureResult) and its first visible item. */
class LazyListState(@JvmField val layoutInfoState: State<Any?>) {
    @JvmField
    var firstVisibleItemIndex: Int = 0
}

/** A lazy list's measured layout: its density. */
class LazyListMeasureResult(@JvmField val density: Float)

/** The lazy list's scroll scope: the list (c) scrolled in the scroll scope (b). */
class LazyLayoutScrollScope(@Suppress("UNUSED_PARAMETER") variant: Byte) {
    @JvmField
    var c: LazyListState? = null

    @JvmField
    var b: ScrollScope? = null
}

/** The cancellation a superseded child run ends with. */
class ChildCancelledException : kotlinx.coroutines.CancellationException("Child of the scoped flow was cancelled")

/** Runs block with value, in the launched child of the latest value. */
class LatestTask(
    private val block: suspend (Any?) -> Any?,
    private val value: Any?,
    private val scope: CoroutineScope,
    completion: Continuation<Any?>?,
    private val variant: Int
) : BodyLambda(2, completion) {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = LatestTask(block, this.value, scope, completion, variant).also { it.receiver = value }

    override suspend fun body(receiver: Any?): Any? = block(value)
}

/** An entry whose current value and selection a predicate compares. */
abstract class EntryState {
    abstract val selection: State<Any?>

    abstract fun current(): Any?
}

/** A pager's position: the index of its current page. */
abstract class PageTracker {
    abstract val currentIndex: State<Any?>
}

/** A receiver of emitted values with the collector's two captures. */
interface EmittedValueReceiver {
    fun receive(value: Any?, extra: Any?, task: Any?): Any?
}
