package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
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

/**
 * The Translation page's action, run as ExportJob runs an action: each station of the entries as
 * the station directory has it now, found by its stream URL (or left as it is when not found).
 */
@Suppress("UNCHECKED_CAST")
fun translateEntries(scope: CoroutineScope, source: TrackSource, context: Context, resources: Resources,
        entries: MutableState<*>, error: MutableState<*>, busy: MutableState<*>) {
    val action: suspend () -> Any? = {
        val stations = entries.value as List<*>
        (entries as MutableState<Any?>).value = withContext(Dispatchers.IO) {
            stations.map {
                val byUrl = source.url("/json/stations/byurl?" + source.query(listOf(QueryParam("url", (it as Station).streamUrl))))
                TrackSource.parseStations(byUrl).firstOrNull() ?: it
            }
        }
    }
    scope.launch {
        ExportJob(action, R.string.translation_done, context, resources, error as MutableState<String?>,
            busy as MutableState<Boolean>).invoke(this)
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
