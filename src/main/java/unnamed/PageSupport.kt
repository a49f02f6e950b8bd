package unnamed

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import omnibeat.app.MainActivity
import omnibeat.app.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Settings writes finish even when the screen that made them goes. */
private val writes = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Stores an on/off setting of the settings page through PlaybackStore's setter of its kind: the
 * switches' tags 1 to 15 are their kinds, background play is 16, keep screen on 17 and the
 * export (Translation) and import settings switches 18 and 19.
 */
fun PlaybackStore.saveFlag(kind: Int, value: Boolean) {
    writes.launch {
        when (kind) {
            1 -> setShuffleOnly(value)
            2 -> setLooping(value)
            3 -> setFavorite(value)
            4 -> setEnabledFlag(value)
            5 -> setPlaybackFlag(value)
            6 -> setCameraFlag(value)
            7 -> setQueueFlag(value)
            8 -> setShuffleEnabled(value)
            9 -> setRepeatEnabled(value)
            10 -> setMuted(value)
            11 -> setPlayWhenReady(value)
            12 -> setHistoryFlag(value)
            13 -> setVolumeFlag(value)
            14 -> setPlayerFlag(value)
            15 -> setMediaFlag(value)
            16 -> setSessionFlag(value)
            17 -> setFavoriteFlag(value)
            18 -> setRepeatFlag(value)
            19 -> setShuffleFlag(value)
            20 -> setFavoriteEnabled(value)
            else -> setRepeatOne(value)
        }
    }
}

/** Closes the editor sheet and stores its group, in place of the one with its id or added. */
fun PlaybackStore.saveGroup(group: StationSorter) {
    editingGroup.value = null
    writes.launch { suspendCoroutineUninterceptedOrReturn<Any?> { handlePlaylist(group, it) } }
}

/** Stores a new empty playlist with the title (PlaybackStore's add-group edit). */
fun PlaybackStore.addGroup(title: String) {
    writes.launch { createTrackId(title) }
}

fun PlaybackStore.saveStations(stations: List<Station>) {
    writes.launch { saveTracks(stations) }
}

/** Takes the station out of the library, its orders and its playlists (PlaybackStore's removeTrack). */
fun PlaybackStore.removeFromLibrary(id: String) {
    writes.launch { removeTrack(id) }
}

/** Stores the settings page's buffer size. */
fun PlaybackStore.saveBufferSize(value: Int) {
    writes.launch { setBufferSize(value) }
}

/** Stores the settings page's display settings, each entry through its setter. */
fun PlaybackStore.saveDisplay(value: DisplaySettings) {
    writes.launch {
        setCameraZoom(value.textSize)
        setVideoSize(value.layout)
        setPlaybackSpeed(value.theme)
    }
}

/** The settings page's reset: the stored settings go back to their defaults. */
fun PlaybackStore.saveDefaults() {
    writes.launch { resetSettings() }
}

/** The settings page's clear cache: empties the app's cache folder, where the widget keeps its thumbnails. */
fun clearCache(context: Context) {
    writes.launch { context.cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
}

/** The station directory's station with the stream URL, or null: StationLoader's lookup (kind 4). */
@Suppress("UNCHECKED_CAST")
internal suspend fun TrackSource.stationAt(streamUrl: String): Station? =
    withContext(Dispatchers.IO, StationLoader(this, streamUrl, null, 4) as suspend CoroutineScope.() -> Station?)

/**
 * The settings page's rescan: each station of the library looked up again in the station
 * directory by its stream URL, as the Translation page looks its entries up. A station found takes
 * the directory's title, stream URL, tags and artwork and keeps its id, favorite flag and date
 * added; the library is stored when any station changed, and a toast says how many did.
 */
@Suppress("UNCHECKED_CAST")
fun rescanStations(scope: CoroutineScope, store: PlaybackStore) {
    val context = store.context
    scope.launch {
        val message = try {
            val source = TrackSource()
            val changed = withContext(Dispatchers.IO) {
                val stations = store.decodedFlow0.first() as List<Station>
                val rescanned = stations.map { station ->
                    source.stationAt(station.streamUrl)?.let {
                        station.copy(title = it.title, streamUrl = it.streamUrl, tags = it.tags, imageUrl = it.imageUrl)
                    } ?: station
                }
                val count = rescanned.indices.count { rescanned[it] != stations[it] }
                if (count > 0) store.saveTracks(rescanned)
                count
            }
            context.getString(R.string.rescan_done, changed)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            context.getString(R.string.rescan_failed, error.message ?: "")
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The settings page's backup: the library's JSON, built as the export builds it, written to a file
 * named for today in the app's own backups folder. The running state is true and the progress goes
 * from 0 to 1 while it runs; the message says which file it went to, or why it failed.
 */
@Suppress("UNCHECKED_CAST")
fun backUpLibrary(scope: CoroutineScope, store: PlaybackStore, context: Context, resources: Resources,
        running: MutableState<*>, progress: MutableState<*>, message: MutableState<*>) {
    scope.launch {
        (running as MutableState<Any?>).value = true
        (progress as MutableState<Any?>).value = 0f
        try {
            val json = withContext(Dispatchers.IO, StoreTask(store, null, 29) as suspend CoroutineScope.() -> Any?) as String
            val date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd"))
            val file = File(File(context.filesDir, "backups"), "omnibeat_library_$date.json")
            withContext(Dispatchers.IO) {
                file.parentFile!!.mkdirs()
                file.writeText(json)
            }
            progress.value = 1f
            (message as MutableState<Any?>).value = resources.getString(R.string.backup_done, file.name)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            (message as MutableState<Any?>).value = resources.getString(R.string.backup_failed, error.message ?: "")
        } finally {
            running.value = false
        }
    }
}

/**
 * The Translation page's action, run as ExportJob runs an action: each station of the entries
 * looked up in the station directory by its stream URL (CoroutineTask.stationTitle); the titles
 * found become the draft, the chosen playlist with them, which the page shows until it is saved.
 */
@Suppress("UNCHECKED_CAST")
fun translateEntries(scope: CoroutineScope, source: TrackSource, context: Context, resources: Resources,
        playlist: MutableState<*>, entries: MutableState<*>, draft: MutableState<*>, error: MutableState<*>,
        busy: MutableState<*>) {
    val action: suspend () -> Any? = {
        val group = (playlist.value as PlaylistModel).group
        val titles = LinkedHashMap<String, String>()
        coroutineScope {
            for (station in entries.value as List<Station>) {
                CoroutineTask.stationTitle(source, station)(this)?.let { titles[station.id] = it }
            }
        }
        (draft as MutableState<Any?>).value = PlaylistModel(group, titles)
    }
    scope.launch {
        ExportJob(action, R.string.translation_done, context, resources, error as MutableState<String?>,
            busy as MutableState<Boolean>).invoke(this)
    }
}

/**
 * The Translation page's save, run as ExportJob runs an action: each title of the draft that the
 * library's station does not have yet is stored through PlaybackStore.updateTrackTitle; then the
 * draft is done. The saving state stays on until the store has them.
 */
@Suppress("UNCHECKED_CAST")
fun saveTitles(scope: CoroutineScope, context: Context, resources: Resources, draft: MutableState<*>,
        error: MutableState<*>, saving: MutableState<*>) {
    val store = (context as MainActivity).store
    val titles = (draft.value as PlaylistModel).titles
    val action: suspend () -> Any? = {
        for (station in store.decodedFlow0.first() as List<Station>) {
            val title = titles[station.id]
            if (title != null && title != station.title) store.updateTrackTitle(station.id, title)
        }
        (draft as MutableState<Any?>).value = null
    }
    scope.launch {
        ExportJob(action, R.string.translation_saved, context, resources, error as MutableState<String?>,
            saving as MutableState<Boolean>).invoke(this)
    }
}

/** The flow's latest value as state a pass reads, collected from the first pass on while the activity lives. */
fun collected(composer: UiComposer, flow: Flow<*>, initial: Any?): Any? {
    var state = composer.rememberedValue()
    if (state === EmptyMarker.EMPTY) {
        val latest = SnapshotValue(initial)
        (composer.context as MainActivity).scope.launch { flow.collect { latest.value = it } }
        state = latest
        composer.updateRememberedValue(state)
    }
    return (state as SnapshotValue).value
}
