/*
 * Implements several flow collectors in one class: the constructor byte selects a branch of emit,
 * and the three public untyped fields hold that branch's inputs, so they must be set before values
 * arrive. Each branch casts the fields to the types it expects, so a mismatched field throws on
 * the first value. Branch 4 hands each value to loadArtwork, which loads on the IO dispatcher and
 * emits to the collector held in first.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Several collectors share this class; the variant picks which one runs.
@Suppress("UNCHECKED_CAST")
class ArtworkLoader(private val variant: Byte) : FlowCollector<Any?> {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    suspend fun loadArtwork(id: Long) {
        try {
            val collector = first as FlowCollector<Any?>
            val context = second as Context
            val stationId = third as String
            // The thumbnail load runs off the calling thread, and its result goes unchanged to the
            // collector.
            val artwork = withContext(
                Dispatchers.IO,
                CoroutineTask.loadThumbnail(context, stationId) as suspend CoroutineScope.() -> Any?
            )
            collector.emit(artwork)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.w("PlaybackWidget", "Cannot load station artwork", error)
        }
    }

    override suspend fun emit(value: Any?) {
        when (variant.toInt()) {
            0 -> {
                // Cancel the previous run and wait for it before starting one for the new value
                val previous = first as Ref.ObjectRef<Job?>
                val job = previous.element
                if (job != null) {
                    job.cancel(ChildCancelledException())
                    job.join()
                }
                val scope = second as CoroutineScope
                // Joining before launching keeps at most one run started here active at a time;
                // the new job is stored back so the next value can cancel it.
                previous.element = scope.launch(
                    block = LatestTask(third as suspend (Any?) -> Any?, value, scope, null, 1)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                // A false value sets the target state to false without calling the predicate.
                val enabled = value as Boolean
                val entry = second as EntryState
                (first as MutableState<Any?>).value = (
                    if (enabled) {
                        (third as MutableState<(Any?, Any?) -> Boolean>).value(entry.current(), entry.selection.value)
                    } else {
                        false
                    }
                )
            }
            2 -> {
                // Drop values while the predicate holds, then pass everything on
                val downstream = second as FlowCollector<Any?>
                val matched = first as Ref.BooleanRef
                // Once one value fails the predicate, the flag stays set and the predicate is
                // never called again.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            // Only false values act; true is ignored.
            3 -> if (!(value as Boolean)) {
                val items = (second as MutableState<List<Any?>>).value
                val index = ((first as PageTracker).currentIndex.value as Number).toInt()
                // An index outside the list, such as 5 with three items, gives null here, so the
                // callback is skipped instead of throwing.
                val item = items.getOrNull(index)
                if (item != null) {
                    (third as MutableState<(Any?) -> Any?>).value(item)
                }
            }
            4 -> loadArtwork((value as Number).toLong())
            else -> (first as EmittedValueReceiver).receive(value, second, third as CoroutineTask)
        }
    }
}
