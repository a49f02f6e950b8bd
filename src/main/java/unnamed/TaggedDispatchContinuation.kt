package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * variant selects what k does with target. target must hold the type that the variant casts it to.
 */
class TaggedDispatchContinuation(@JvmField val variant: Byte) : yt0 {
    @JvmField var target: Any? = null

    fun closeIfPending(d: d40): Any? {
        val channel = target as g90
        // The sign bit on the label marks a frame being resumed. It is cleared so the frame is
        // reused instead of wrapped again.
        val frame: p80 = if (d is p80 && (d.o and Int.MIN_VALUE) != 0) {
            d.o = d.o - Int.MIN_VALUE
            d
        } else {
            p80(this, d)
        }
        val result = frame.m
        val suspended = p50.COROUTINE_SUSPENDED
        val label = frame.o
        val unit = f54.a
        if (label != 0) {
            if (label == 1) {
                cm1.P(result)
                return unit
            }
            lq.e("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        cm1.P(result)
        // channel.f runs only when the state returned by g.i() is not a vs0. The label is set to 1
        // first, so a resume returns unit.
        if (channel.g.i() !is vs0) {
            frame.o = 1
            if (channel.f(true, frame) == suspended) {
                return suspended
            }
        }
        return unit
    }

    override suspend fun k(value: Any?) { suspendCoroutineUninterceptedOrReturn<Any?> { k(value, it) } }

    @JvmName("emitWith") fun k(value: Any?, d: d40): Any? {
        var result: Any? = f54.a
        when (variant.toInt()) {
            0 -> {
                val handler = target as cb1
                handler.A().startStylusHandwriting(handler.k as View)
                return result
            }
            1 -> {
                val interaction = value as mc1
                val interactions = target as eg3
                // Start events are added. End events remove the event held in their a field. Other
                // types are ignored.
                when (interaction) {
                    is x51 -> interactions.add(interaction)
                    is y51 -> interactions.remove(interaction.a)
                    is sv0 -> interactions.add(interaction)
                    is tv0 -> interactions.remove(interaction.a)
                    is ku2 -> interactions.add(interaction)
                    is lu2 -> interactions.remove(interaction.a)
                    is ju2 -> interactions.remove(interaction.a)
                }
                return result
            }
            2 -> return closeIfPending(d)
            3 -> {
                // Stores the value and aborts the collection.
                (target as ey2).j = value
                throw a(this)
            }
            4 -> {
                val floatValue = (value as Number).toFloat()
                (target as x42).l.h(floatValue)
                return result
            }
            5 -> {
                val state = target as PagerState
                // Runs only when value is false and the page offset is farther than 0.001 from zero.
                if (!(value as Boolean) && Math.abs(state.currentPageOffsetFraction()) > 0.001f) {
                    val outcome = state.animateScrollToPage(state.currentPage(), d)
                    if (outcome == p50.COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
                return result
            }
            6 -> {
                (target as zu2).value = value
                return result
            }
            else -> {
                val item = value as ia
                (target as MutableState<Any?>).value = item
                return result
            }
        }
    }
}
