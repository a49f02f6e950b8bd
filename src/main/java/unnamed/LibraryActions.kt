package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import java.io.FileNotFoundException
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The station library's jobs as the import, the export and the library's suspend blocks run them
 * on the store: the import's merge, the export's snapshot, commands, queries, updates and the
 * view-model actions. Members taking a continuation are for callers that pass theirs themselves.
 */

/** A store edit, run by dispatch. */
typealias LibraryCommand = suspend (MutablePreferences) -> Unit

/** One of the store's value flows; dispatch answers its current value. */
typealias LibraryQuery = Flow<Any?>

typealias UpdateListener = ValueSink
typealias StationEvent = Station
typealias PlaylistEvent = StationSorter

/** The id of the station whose favorite flag flips. */
typealias FavoriteEvent = String
typealias ToggleState = MutableState<Any?>
typealias StateStream = ValueStream
typealias StringFormatter = StationStateUtils
typealias StoreTask = SuspendTaskHost

/** Sets an on/off state. */
fun MutableState<Any?>.setValue(flag: Boolean) {
    value = flag
}

private fun <T> Continuation<*>.run(block: suspend () -> T): Any? {
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)
}

/** Replaces or merges the imported library into the stored one and returns what is stored. */
suspend fun PlaybackStore.importStations(data: ImportData, request: ImportRequest): ImportResult {
    val holder = ResultHolder()
    @Suppress("UNCHECKED_CAST")
    context.dataStore.edit(ListMergeCoroutine(data, this, request, holder, null, 1) as suspend (MutablePreferences) -> Unit)
    return holder.value as ImportResult
}

fun PlaybackStore.dispatch(command: LibraryCommand, completion: Continuation<*>): Any? =
    completion.run { context.dataStore.edit(command) }

fun PlaybackStore.dispatch(query: LibraryQuery, completion: Continuation<*>): Any? =
    completion.run { query.first() }

/** The library's station list as it changes. */
val PlaybackStore.updates: ValueStream
    get() = ValueStream(decodedFlow0)

fun PlaybackStore.saveList(items: List<*>, completion: Continuation<*>): Any? =
    completion.run { saveTracks(items.map { it as Station }) }

/** Adds the station to the library, unless it has its stream URL already. */
fun PlaybackStore.handleStation(event: StationEvent, completion: Continuation<*>): Any? =
    completion.run { fetchStation(event, StationsSection.STATIONS.key) }

/** Adds the playlist, or replaces the one with its id. */
fun PlaybackStore.handlePlaylist(event: PlaylistEvent, completion: Continuation<*>): Any? =
    completion.run {
        updateTrackList { playlists ->
            if (playlists.any { it.id == event.id }) playlists.map { if (it.id == event.id) event else it } else playlists + event
        }
    }

fun PlaybackStore.handleFavorite(event: FavoriteEvent, completion: Continuation<*>): Any? =
    completion.run {
        context.dataStore.edit { preferences ->
            val stations = PlaybackStore.parseTracks(preferences[PrefKeys.STATIONS] ?: "")
            preferences[PrefKeys.STATIONS] = PlaybackStore.tracksToJson(
                stations.map { if (it.id == event) it.copy(isFavorite = !it.isFavorite) else it }
            )
        }
    }

fun PlaybackStore.updateState(update: StateUpdateLambda, completion: Continuation<*>): Any? =
    completion.run { context.dataStore.edit(update) }

/** Stores a text setting: kind 6 the selected tab's key. */
class StateUpdateLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : suspend (MutablePreferences) -> Unit {
    @JvmField
    var value: String = ""

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PrefKeys.SELECTED_SORT_KEY] = value
    }
}

/** Loads the stored stations into the library. */
class LibrarySync private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LibrarySync()
    }

    fun run(viewModel: StationViewModel, completion: Continuation<*>): Any? = completion.run { viewModel.loadStations() }
}

/** A flow collected by callers that pass their continuation. */
class ValueStream(private val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
        completion.run { flow.collect(collector) }
}

/** Hands each value to its receiver. */
class CollectLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    @JvmField
    var receiver: UpdateListener? = null

    override suspend fun emit(value: Any?) {
        receiver!!.emit(value)
    }
}

/** Keeps each value and marks its state once one has come. */
class ListCollectLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    @JvmField
    var items: ArrayList<Any?>? = null

    @JvmField
    var state: ToggleState? = null

    override suspend fun emit(value: Any?) {
        items!!.add(value)
        state!!.setValue(true)
    }
}

/** The export: the object kept while the snapshot loads. */
class LibraryExporter private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LibraryExporter()
    }
}

/** Variant 2: the stored library as the export writes it, stamped with the present instant. */
class SnapshotBlock(
    private val viewModel: StationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val preferences = viewModel.context.dataStore.data.first()
        fun part(selector: Int) = DecodedPreferenceFlow(selector).value(preferences)
        return LibrarySnapshot(
            part(0) as List<Station>, part(1) as SortSetting, part(2) as SortSetting, part(3) as List<String>,
            part(4) as List<String>, Instant.now().toString(),
            PlaylistBundle(part(5) as List<StationSorter>, part(6) as List<String>)
        )
    }
}

/** Writes the text to the document at the Uri. */
class FileWriteTask(
    private val context: Context,
    private val uri: Uri,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val stream = context.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException(uri.toString())
        stream.use { it.write(text.toByteArray()) }
        return Unit
    }
}

/** What a page loads for a value: its result. */
fun interface LoadTarget {
    suspend fun load(value: Any?): Any?
}

/** Loads the value into the first state; the second is true while it loads. */
class LoadTask(
    private val value: Any?,
    private val target: LoadTarget,
    private val result: MutableState<*>,
    private val loading: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (loading as MutableState<Any?>).value = true
        try {
            (result as MutableState<Any?>).value = target.load(value)
        } finally {
            loading.value = false
        }
    }
}

/** The two parts a page loads: part 0 and part 1. */
fun interface ContentSource {
    suspend fun load(context: Context, resources: Resources, part: Int): Any?
}

/** Loads one part of the content into its state and returns it. */
class ContentTask(
    private val source: ContentSource,
    private val context: Context,
    private val resources: Resources,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val part: Int
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        source.load(context, resources, part).also { (state as MutableState<Any?>).value = it }
}
typealias Playlist = StationSorter
