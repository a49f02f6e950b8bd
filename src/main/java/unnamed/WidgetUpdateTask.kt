/*
 * Runs one of three coroutine bodies chosen by variant; each is built fresh by create and started
 * by invoke with Unit. Variants 0 and 1 first await a store update with isPlaying and then
 * broadcast a widget update to every placed PlaybackWidgetReceiver widget. Variant 2 wraps the
 * channel, isPlaying and the block in a ProducerBlock, runs it in coroutineScope and returns its
 * result. completed is set before the suspending call, so a resume skips that call and goes on
 * with the remaining work.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import omnibeat.app.widget.PlaybackWidgetReceiver

/**
 * variant 0 updates the primary toggle and variant 1 the secondary toggle, then both refresh
 * widgets. Variant 2 runs the block through ProducerBlock and coroutineScope.
 */
class WidgetUpdateTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * True once the suspending call has started; a later entry only checks the resume result.
     */
    @JvmField var completed: Boolean = false
    @JvmField val variant: Byte
    /**
     * A PlaybackStore for variants 0 and 1, and a ClosableChannel for variant 2.
     */
    @JvmField val source: Any?
    @JvmField val isPlaying: Boolean
    /**
     * A Context for variants 0 and 1, and the block for variant 2.
     */
    @JvmField val argument: Any?

    constructor(channel: ClosableChannel, parent: Job?, isPlaying: Boolean, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        source = channel
        this.isPlaying = isPlaying
        argument = block
    }

    /**
     * Used for variants 0 and 1; the caller passes the variant byte.
     */
    constructor(store: PlaybackStore, isPlaying: Boolean, context: Context, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        source = store
        this.isPlaying = isPlaying
        argument = context
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val continuation = o1 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (create(continuation, o) as WidgetUpdateTask).invokeSuspendRaw(unit)
            1 -> (create(continuation, o) as WidgetUpdateTask).invokeSuspendRaw(unit)
            else -> (create(continuation, o) as WidgetUpdateTask).invokeSuspendRaw(unit)
        }
    }

    override fun create(d: Continuation<Any?>, o: Any?): Continuation<Any?> {
        // No variant keeps the receiver o, and the variant 2 copy is built with a null parent.
        val argument = this.argument
        val source = this.source
        return when (variant.toInt()) {
            0 -> {
                val store = source as PlaybackStore
                val context = argument as Context
                WidgetUpdateTask(store, isPlaying, context, d, 0.toByte())
            }
            1 -> {
                val store = source as PlaybackStore
                val context = argument as Context
                WidgetUpdateTask(store, isPlaying, context, d, 1.toByte())
            }
            else -> WidgetUpdateTask(source as ClosableChannel, null, isPlaying, argument as Function2<Any?, Any?, Any?>, d)
        }
    }

    override fun invokeSuspendRaw(o: Any?): Any? {
        val unit = Unit
        val argument = this.argument
        val isPlaying = this.isPlaying
        val source = this.source
        when (variant.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = completed
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val store = source as PlaybackStore
                    completed = true
                    // Returns suspended if the store update suspends; the widget refresh then runs
                    // after the resume.
                    if (store.updatePrimaryToggle(isPlaying, this) == suspended) {
                        return suspended
                    }
                }
                // Asks all placed playback widgets to refresh.
                val context = argument as Context
                val name = ComponentName(context, PlaybackWidgetReceiver::class.java)
                val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(name)
                // With no widget ids there is nothing to refresh, so no broadcast is sent.
                if (appWidgetIds.size != 0) {
                    context.sendBroadcast(
                        Intent("android.appwidget.action.APPWIDGET_UPDATE").setComponent(name)
                            .putExtra("appWidgetIds", appWidgetIds)
                    )
                }
                return unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = completed
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val store = source as PlaybackStore
                    completed = true
                    // Same flow as variant 0, but it awaits updateSecondaryToggle instead.
                    if (store.updateSecondaryToggle(isPlaying, this) == suspended) {
                        return suspended
                    }
                }
                // Asks all placed playback widgets to refresh.
                val context = argument as Context
                val name = ComponentName(context, PlaybackWidgetReceiver::class.java)
                val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(name)
                if (appWidgetIds.size != 0) {
                    context.sendBroadcast(
                        Intent("android.appwidget.action.APPWIDGET_UPDATE").setComponent(name)
                            .putExtra("appWidgetIds", appWidgetIds)
                    )
                }
                return unit
            }
            else -> {
                val channel = source as ClosableChannel
                val suspended = COROUTINE_SUSPENDED
                val resumed = completed
                var outcome = o
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(outcome)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(outcome)
                    // The ProducerBlock gets isPlaying, the channel and the block, with no
                    // completion.
                    val block = ProducerBlock(isPlaying, channel, argument as Function2<Any?, Any?, Any?>, null)
                    // completed is set before coroutineScope, so a resume does not start the block
                    // again.
                    completed = true
                    // The coroutineScope result is returned as is, whether it is a value or
                    // suspended.
                    outcome = Scopes.coroutineScope(block as suspend CoroutineScope.() -> Any?, this)
                    if (outcome == suspended) {
                        outcome = suspended
                    }
                }
                // On a resume, the outcome is the value the coroutineScope resumed with.
                return outcome
            }
        }
    }
}
