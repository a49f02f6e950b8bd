/*
 * Acts as a flow collector whose emit action is chosen by variant and applied to target, which
 * must be set before collection. The suspend emit passes its continuation to emitWith. Most
 * variants finish without suspending; variant 2 can suspend in closeIfPending and variant 5 in
 * animateScrollToPage.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * variant selects what emit does with target. target must hold the type that the variant casts it to.
 */
class TaggedDispatchContinuation(@JvmField val variant: Byte) : FlowCollector<Any?> {
    @JvmField var target: Any? = null

    /**
     * Resumable close: label 0 checks the state and closes, and label 1 returns Unit after the
     * close has resumed.
     */
    fun closeIfPending(d: Continuation<Any?>): Any? {
        val channel = target as ClosableChannel
        // Reuses d when it is this function's frame with the sign bit of label set; otherwise d is
        // wrapped in a new frame.
        val frame: CloseIfPendingContinuation = if (d is CloseIfPendingContinuation && (d.label and Int.MIN_VALUE) != 0) {
            d.label = d.label - Int.MIN_VALUE
            d
        } else {
            CloseIfPendingContinuation(this, d)
        }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val label = frame.label
        val unit = Unit
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
                return unit
            }
            error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.throwOnFailure(result)
        // channel.close runs only when the state returned by state.get() is not ChannelClosed. The
        // label is set to 1 first, so a resume returns unit.
        if (channel.state.get() !is ChannelClosed) {
            frame.label = 1
            if (channel.close(true, frame) == suspended) {
                return suspended
            }
        }
        return unit
    }

    /**
     * Bridges to emitWith with the current continuation; a COROUTINE_SUSPENDED result suspends the
     * caller.
     */
    override suspend fun emit(value: Any?) { suspendCoroutineUninterceptedOrReturn<Any?> { emit(value, it) } }

    @JvmName("emitWith") fun emit(value: Any?, d: Continuation<Any?>): Any? {
        var result: Any? = Unit
        when (variant.toInt()) {
            0 -> {
                val handler = target as ComposeInputMethodManager
                // The emitted value is not used; each emission asks the input method manager to
                // start stylus handwriting on the handler's view.
                handler.inputMethodManager().startStylusHandwriting(handler.view as View)
                return result
            }
            1 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Any?>
                // Start events are added. End events remove the event they end. Other
                // types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // An Exit, Unfocus, Release or Cancel whose start event is not in the list leaves
                // the list unchanged.
                return result
            }
            // The value is ignored; the call only closes the channel held in target.
            2 -> return closeIfPending(d)
            3 -> {
                // Stores the value and aborts the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                throw FlowAbort.create(this)
            }
            4 -> {
                // Any Number is accepted and converted to Float.
                val floatValue = (value as Number).toFloat()
                (target as FloatStateHolder).floatState.floatValue = floatValue
                return result
            }
            5 -> {
                val state = target as PagerState
                // Runs only when value is false and the page offset is farther than 0.001 from zero.
                if (!(value as Boolean) && Math.abs(state.currentPageOffsetFraction()) > 0.001f) {
                    // Scrolling to the current page removes the partial offset; if the animation
                    // suspends, emit suspends too.
                    val outcome = state.animateScrollToPage(state.currentPage(), d)
                    if (outcome == COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
                return result
            }
            6 -> {
                (target as MutableState<Any?>).value = value
                return result
            }
            else -> {
                // The cast runs before the write, so a value that is not a StoredItem throws and
                // leaves the state unchanged.
                val item = value as StoredItem
                (target as MutableState<Any?>).value = item
                return result
            }
        }
    }
}
