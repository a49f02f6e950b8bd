// Stand-ins for the library internals that SuspendTaskHost's toolkit and flow blocks call (text
// input sessions, popups, bring-into-view, text selection, gestures, scrolling, channel flows):
// the receivers are interfaces with the called members, the helpers forward to the real
// coroutine machinery or to the receiver. There is no input, layout or gesture engine behind them.
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive

typealias JobHandle = Job
typealias MutableFlag = MutableState<Any?>
typealias ProducerHandle = ProducerScope<Any?>
typealias SendChannelScope = ProducerHandle
typealias FlowSink = FlowCollector<Any?>
typealias ValueCollector = FlowSink
typealias ChannelSource = BufferedFlow
typealias BoundsProvider = () -> Any?
typealias ValueObserver = (Any?) -> Any?

@Suppress("UNCHECKED_CAST")
private fun <T> Continuation<*>.start(block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

object ScopeUtils {
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    /** Tasks are registered under their source. */
    fun keyOf(source: Any?): Any? = source
}

object CoroutineHelpers {
    fun intercepted(continuation: Continuation<*>): Continuation<*> = continuation.intercepted()

    fun awaitEachGesture(pointer: PointerInputHandle, block: GestureBlock, completion: Continuation<*>): Any? =
        pointer.awaitEachGesture(block, completion)
}

/** coroutineScope called with the caller's continuation. */
fun Scopes.coroutineScope(block: suspend CoroutineScope.() -> Any?, completion: Continuation<*>): Any? =
    completion.start { coroutineScope(block) }

/** A cancellable wait as compiled suspending code drives it. */
class CancellableWaiter(mode: Int, delegate: Continuation<*>) {
    private val waiter = CancellableContinuationImpl(mode, delegate)

    fun initCancellability() = waiter.initCancellability()

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = waiter.invokeOnCancellation(handler)

    fun getResult(): Any? = waiter.result()
}

interface InputSessionScope

interface InputSessionHolder {
    val request: InputSessionRequest
}

class InputSessionRequest {
    val lock = Semaphore(1)
    val activeEntry = AtomicReference<ActiveRequest?>()
}

class ActiveRequest(val request: InputSessionRequest, val lock: Semaphore)

/** Ends the session when its wait is cancelled: clears the active entry and frees the lock. */
class SessionCancelHandler(@Suppress("UNUSED_PARAMETER") kind: Int) : (Throwable?) -> Unit {
    var scope: InputSessionScope? = null
    var holder: InputSessionHolder? = null

    override fun invoke(cause: Throwable?) {
        val request = holder!!.request
        request.activeEntry.getAndSet(null)?.lock?.release()
    }
}

abstract class PopupHostView(context: Context) : View(context) {
    val locationBuffer = IntArray(2)
    abstract val anchorView: View

    abstract fun updatePosition()
}

object AnimationPolicies {
    @JvmField
    val KEY = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

object FrameClocks {
    /**
     * A context without a MonotonicFrameClock makes the `!!` throw a NullPointerException in this
     * stub, unlike Compose's monotonicFrameClock lookup, which throws an IllegalStateException
     * saying no clock is available.
     */
    fun clockOf(context: CoroutineContext): FrameClockCaller = FrameClockCaller(context[MonotonicFrameClock]!!)
}

class FrameClockCaller(private val clock: MonotonicFrameClock) {
    fun withFrameNanos(onFrame: (Any?) -> Any?, completion: Continuation<*>): Any? =
        completion.start { clock.withFrameNanos { onFrame(it) } }
}

interface BringIntoViewNode {
    fun bringIntoView(bounds: BoundsProvider, completion: Continuation<*>): Any?
}

/** The bring-into-view node under the name ListMergeCoroutine casts it to. */
interface StationImporter : BringIntoViewNode

typealias ScrollIntoViewNode = StationImporter

/** The layout coordinates of a child to show. */
interface ImportSource

/** The responder that scrolls a child into view. */
interface ImportOptions {
    fun bringChildIntoView(child: ImportSource, completion: Continuation<*>): Any?
}

/** The bring-into-view block that asks the responder to show the child. */
class ImportStationsCoroutine(
    @Suppress("UNUSED_PARAMETER") node: StationImporter,
    private val child: ImportSource,
    private val responder: ImportOptions,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { responder.bringChildIntoView(child, it) }
}

interface Bounds

class BoundsLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : BoundsProvider {
    var bounds: Bounds? = null

    override fun invoke(): Any? = bounds
}

object BringIntoView {
    fun request(node: BringIntoViewNode, bounds: BoundsProvider, completion: Continuation<*>): Any? =
        node.bringIntoView(bounds, completion)
}

interface BufferedFlow {
    fun collectTo(producer: ProducerHandle, completion: Continuation<*>): Any?
}

interface FlowOptions

interface OperatorSource {
    fun flowCollect(collector: ValueCollector, completion: Continuation<*>): Any?
}

/** Emits into the sink what the flow sends to a channel produced in the scope. */
class EmitAllBlock(
    private val sink: FlowSink,
    private val flow: BufferedFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // This channel comes from produce's defaults: a rendezvous channel (capacity 0) with
        // default start. Kotlinx.coroutines' ChannelFlow produces with the flow's own capacity
        // instead, buffered unless one was set, and starts the producer atomically. So here each
        // value waits until the sink takes it.
        val channel = scope.produce<Any?> { suspendCoroutineUninterceptedOrReturn<Any?> { flow.collectTo(this, it) } }
        sink.emitAll(channel)
        return Unit
    }
}

interface DismissState {
    val offsetAnimation: OffsetAnimation
    val visibility: VisibilityHolder
}

interface OffsetAnimation {
    val offset: Float

    fun animateBy(delta: Float, completion: Continuation<*>): Any?
}

interface VisibilityHolder {
    val state: Any?
}

interface TextSelectionManager {
    val offsetMapping: OffsetMapper
    val textState: SelectionTextState?

    fun currentValue(): SelectionValue
}

interface OffsetMapper {
    fun transformedToOriginal(offset: Int): Int
}

interface SelectionValue {
    val selection: Long
}

interface SelectionTextState {
    fun layoutResult(): LayoutResultProxy?
}

interface LayoutResultProxy {
    val value: TextLayoutValue
}

interface TextLayoutValue {
    val layoutInput: TextLayoutInput

    fun cursorRect(offset: Int): Any
}

interface TextLayoutInput {
    val text: TextContent
}

interface TextContent {
    val content: String
}

object TextRanges {
    @JvmField
    val zeroValue = 0L
}

object Ranges {
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

interface ViewportRequester {
    fun bringIntoView(bounds: Any, completion: Continuation<*>): Any?
}

interface PointerInputHandle {
    fun awaitEachGesture(block: GestureBlock, completion: Continuation<*>): Any?

    fun detectTapGestures(gesture: SelectionGestureLambda, completion: Continuation<*>): Any?
}

class SelectionGestureLambda(@Suppress("UNUSED_PARAMETER") kind: Int) {
    var manager: TextSelectionManager? = null
}

object TapGestures {
    fun detect(pointer: PointerInputHandle, gesture: SelectionGestureLambda, completion: Continuation<*>): Any? =
        pointer.detectTapGestures(gesture, completion)
}

interface DragCallbacks

class GestureBlock(val callbacks: DragCallbacks, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int)

interface TransferScope

interface TransferHandler {
    fun transfer(items: List<*>, scope: TransferScope, completion: Continuation<*>): Any?
}

object Services {
    lateinit var transferHandler: TransferHandler
}

interface TaskRegistry {
    val tasks: MutableMap<Any?, Any?>
}

interface TaskRequest {
    val source: Any?
}

class RunningTask(val handle: DisposableHandle, val active: AtomicBoolean, val job: Job)

object TaskHandles {
    fun release(handle: DisposableHandle) = handle.dispose()
}

interface ObservedValue {
    fun observe(observer: ValueObserver, completion: Continuation<*>): Any?
}

object Observation {
    fun observe(observed: ObservedValue, observer: ValueObserver, completion: Continuation<*>): Any? =
        observed.observe(observer, completion)
}

enum class ScrollPriority { Default, UserInput, PreventUserInput }

interface ScrollController {
    val scrollState: ScrollableState
}

interface ScrollableState {
    fun scroll(priority: ScrollPriority, block: Function2<Any?, Any?, Any?>, completion: Continuation<*>): Any?
}

interface AwaitableResult {
    fun await(completion: Continuation<*>): Any?
}

/** The side job of an await: it waits until it is cancelled. */
class LaunchBlock(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}

/** invokeSuspend called with a raw value, as compiled invoke calls it. */
fun SuspendTaskHost.invokeSuspend(value: Unit): Any? = invokeSuspend(Result.success(value))
