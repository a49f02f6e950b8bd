/*
 * Bundles six coroutine bodies into one class: each constructor packs its arguments into six
 * untyped slots in a fixed order and picks a variant, and invoke casts the slots back for that
 * variant. The typed constructors map to variants 5, 0, 1 and 3; the byte constructor can pick any
 * variant and is how branch 3 starts branch 2. Results reach callers through MutableState writes
 * or toasts; branches 2 and 3 return a list, all others return Unit.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import omnibeat.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Several coroutine bodies share this class; the variant picks which one runs.
@Suppress("UNCHECKED_CAST")
class ExportJob private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Variant 5 falls to the else branch of invoke; a null messageRes skips the success toast.
     */
    constructor(
        action: suspend () -> Any?,
        messageRes: Int?,
        context: Context,
        resources: Resources,
        errorState: MutableState<String?>,
        busyState: MutableState<Boolean>
    ) : this(5, action, messageRes, context, resources, errorState, busyState)

    constructor(
        channel: ReceiveChannel<Any?>,
        target: LoadTarget,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>
    ) : this(0, null, null, channel, target, firstState, secondState)

    /**
     * Slots are reordered: messageState goes to fourth and exportState to sixth, with fifth null,
     * which is the layout branch 1 reads.
     */
    constructor(
        launcher: ActivityResultLauncher,
        resources: Resources,
        libraryStore: LibraryStore,
        exportState: MutableState<String?>,
        messageState: MutableState<String?>
    ) : this(1, launcher, resources, libraryStore, messageState, null, exportState)

    /**
     * loadingState goes to fourth and the two target states to fifth and sixth, the layout branch
     * 3 expects.
     */
    constructor(
        source: ContentSource,
        context: Context,
        resources: Resources,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        loadingState: MutableState<Any?>
    ) : this(3, source, context, resources, loadingState, firstState, secondState)

    /**
     * second is always null here, so source, payload, state and extra fill third through sixth.
     */
    constructor(
        receiver: Any?,
        source: Any?,
        payload: Any?,
        state: Any?,
        extra: Any?,
        variant: Byte
    ) : this(variant.toInt(), receiver, null, source, payload, state, extra)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> {
            val channel = third as ReceiveChannel<Any?>
            // The loop lasts until the channel closes; each pass launches a separate child in the
            // given scope without waiting for it.
            for (item in channel) {
                // Jump to the newest queued value when more arrived meanwhile
                var latest = item
                // tryReceive fails on an empty channel, so getOrNull gives null and the loop
                // stops; with 1, 2 and 3 queued, one pass receives 1 and launches with 3.
                while (true) latest = channel.tryReceive().getOrNull() ?: break
                scope.launch(
                    block = LoadTask(
                        latest,
                        fourth as LoadTarget,
                        fifth as MutableState<*>,
                        sixth as MutableState<*>,
                        null,
                        2
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            Unit
        }
        1 -> {
            try {
                val exportState = sixth as MutableState<String?>
                val exported = withContext(
                    Dispatchers.IO,
                    StoreTask(third as LibraryStore, null, 29) as suspend CoroutineScope.() -> Any?
                )
                // The IO result must be a String; it is stored before the file picker opens with a
                // name ending in the local date as year_month_day plus .json.
                exportState.value = exported as String
                val timestamp = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd"))
                (first as ActivityResultLauncher).launch("omnibeat_library_" + timestamp + ".json")
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Any non-cancellation failure, from the load or the launch, becomes a formatted
                // message; a null exception message is formatted as an empty string.
                val messageState = fourth as MutableState<String?>
                val resources = second as Resources
                messageState.value = StringFormatter.format(
                    resources,
                    R.string.toast_export_failed,
                    error.message ?: ""
                )
            }
            Unit
        }
        2 -> {
            val source = first as ContentSource
            val context = third as Context
            val resources = fourth as Resources
            // Both loads start before either is awaited, so they run concurrently in the caller's
            // scope.
            val jobs = buildList {
                add(
                    scope.async(
                        block = ContentTask(source, context, resources, fifth as MutableState<*>, null, 0)
                            as suspend CoroutineScope.() -> Any?
                    )
                )
                add(
                    scope.async(
                        block = ContentTask(source, context, resources, sixth as MutableState<*>, null, 1)
                            as suspend CoroutineScope.() -> Any?
                    )
                )
            }
            // awaitAll fails as soon as one deferred fails; otherwise null results are dropped,
            // leaving zero to two items.
            jobs.awaitAll().filterNotNull()
        }
        3 -> {
            val loadingState = fourth as MutableState<Any?>
            try {
                // Trace: first, second, third, fifth and sixth land in slots first, third, fourth,
                // fifth and sixth of a variant 2 job, exactly where branch 2 reads source,
                // context, resources and the two states.
                coroutineScope(ExportJob(first, second, third, fifth, sixth, 2)) as List<*>
            } finally {
                // Cleared on success, failure and cancellation alike.
                loadingState.value = null
            }
        }
        4 -> {
            val context = first as Context
            // runCatching also catches CancellationException, which is why the failure path below
            // checks for it and rethrows.
            val result = runCatching {
                withContext(
                    Dispatchers.IO,
                    FileWriteTask(context, third as Uri, fourth as String, null)
                        as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            val message = fifth as String
            // Success gets a short toast with the given message; failure gets a long toast with
            // the error text instead, and a cancellation is passed on without a toast.
            if (result.isSuccess) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            val resources = sixth as Resources
            result.exceptionOrNull()?.let { error ->
                if (error is CancellationException) throw error
                Toast.makeText(
                    context,
                    StringFormatter.format(resources, R.string.toast_export_failed, error.message ?: ""),
                    Toast.LENGTH_LONG
                ).show()
            }
            Unit
        }
        else -> {
            val resources = fourth as Resources
            val busyState = sixth as MutableState<Boolean>
            try {
                (first as suspend () -> Any?).invoke()
                val messageRes = second as Int?
                if (messageRes != null) {
                    Toast.makeText(
                        third as Context,
                        StringFormatter.format(resources, messageRes),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                val errorState = fifth as MutableState<String?>
                errorState.value = StringFormatter.format(
                    resources,
                    R.string.translation_failed,
                    error.message ?: ""
                )
            } finally {
                // Runs after success, failure or cancellation, so the busy flag is always reset.
                busyState.value = false
            }
            Unit
        }
    }
}
