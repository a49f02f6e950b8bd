package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * PlaybackStore's preferences file, its flows and its edit blocks. DataStore allows one store per
 * file in a process, so the store of each file is made once and kept.
 */
private val openStores = HashMap<String, DataStore<Preferences>>()

/** The preferences file under the app's files dir. */
val Context.dataStore: DataStore<Preferences>
    get() {
        val file = File(filesDir, "datastore/omnibeat.preferences_pb")
        synchronized(openStores) {
            return openStores.getOrPut(file.absolutePath) {
                PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
            }
        }
    }

val isPlayingKey: Preferences.Key<Boolean> = PrefKeys.IS_PLAYING

/** The sleep timer's free position under the name PlaybackStore's setter uses. */
typealias CameraPosition = SleepTimerFreePosition
typealias CameraZoom = ZoomMode
typealias VideoSize = VideoSizeMode
typealias PlaybackSpeed = DisplayMode

/** Text size of the station list. */
enum class ZoomMode { Small, Normal, Large }

/** Layout of the station list. */
enum class VideoSizeMode { List, Grid }

/** Light or dark theme, or the system's. */
enum class DisplayMode { System, Light, Dark }

/** Adding a station: a station and the tab it is added from. */
typealias TrackRequest = Station
typealias TrackDetails = SortKey

/**
 * One stored value as a flow. Selectors 0 to 21 are the on/off settings by kind (0 is the playing
 * flag), 22 the playback index, 23 the position, 24 the volume, 25 the second widget toggle, 26 the
 * selected tab key, 27 the selected station id, 28 the browse query, 29 the browse filter and 30
 * the buffer size.
 */
class PreferenceFieldFlow(val selector: Int) : Flow<Any?> {
    lateinit var upstream: Flow<Preferences>

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.map { value(it) }.distinctUntilChanged().collect(collector)
    }

    fun value(preferences: Preferences): Any? = when (selector) {
        in 0..21 -> preferences[PrefKeys.FLAGS[selector]] ?: false
        22 -> preferences[PrefKeys.PLAYBACK_INDEX] ?: 0
        23 -> preferences[PrefKeys.POSITION] ?: 0L
        24 -> preferences[PrefKeys.VOLUME] ?: 1.0f
        25 -> preferences[PrefKeys.SECONDARY_TOGGLE] ?: false
        26 -> preferences[PrefKeys.SELECTED_SORT_KEY] ?: StationsSection.STATIONS.key
        27 -> preferences[PrefKeys.SELECTED_STATION_ID]
        28 -> preferences[PrefKeys.BROWSE_QUERY]
        29 -> preferences[PrefKeys.BROWSE_FILTER]
        else -> preferences[PrefKeys.BUFFER_SIZE] ?: 0
    }
}

/**
 * The display entries: 0 the sleep timer's position, 1 the zoom, 2 the list layout, 3 the theme,
 * else the last three as the pages' DisplaySettings.
 */
class PreferenceEntryFlow(val selector: Int) : Flow<Any?> {
    lateinit var upstream: Flow<Preferences>

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.map { value(it) }.distinctUntilChanged().collect(collector)
    }

    fun value(preferences: Preferences): Any = when (selector) {
        0 -> {
            val default = SleepTimerFreePosition()
            SleepTimerFreePosition(
                preferences[PrefKeys.SLEEP_TIMER_X] ?: default.xFraction,
                preferences[PrefKeys.SLEEP_TIMER_Y] ?: default.yFraction
            )
        }
        1 -> ZoomMode.entries.firstOrNull { it.name == preferences[PrefKeys.ZOOM_MODE] } ?: ZoomMode.Normal
        2 -> VideoSizeMode.entries.firstOrNull { it.name == preferences[PrefKeys.VIDEO_SIZE_MODE] } ?: VideoSizeMode.List
        3 -> DisplayMode.entries.firstOrNull { it.name == preferences[PrefKeys.DISPLAY_MODE] } ?: DisplayMode.System
        else -> DisplaySettings(
            PreferenceEntryFlow(1).value(preferences) as ZoomMode,
            PreferenceEntryFlow(2).value(preferences) as VideoSizeMode,
            PreferenceEntryFlow(3).value(preferences) as DisplayMode
        )
    }
}

/**
 * The library decoded from its JSON: 0 the stations, 1 the station list's sort, 2 the favorites'
 * sort, 3 the station list's order, 4 the favorites' order, 5 the playlists, 6 the tab order and 7
 * the track history.
 */
class DecodedPreferenceFlow(val selector: Int) : Flow<Any?> {
    lateinit var upstream: Flow<Preferences>
    lateinit var store: PlaybackStore

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.map { value(it) }.distinctUntilChanged().collect(collector)
    }

    fun value(preferences: Preferences): Any = when (selector) {
        0 -> PlaybackStore.parseTracks(preferences[PrefKeys.STATIONS] ?: "")
        1 -> PlaybackStore.parseSortOrder(preferences[PrefKeys.STATION_SORT])
        2 -> PlaybackStore.parseSortOrder(preferences[PrefKeys.TRACK_SORT])
        3 -> PlaybackStore.parseStringList(preferences[PrefKeys.PINNED_IDS])
        4 -> PlaybackStore.parseStringList(preferences[PrefKeys.HIDDEN_IDS])
        5 -> PlaybackStore.parseStations(preferences[PrefKeys.SORTERS])
        6 -> PlaybackStore.parseStringList(preferences[PrefKeys.SORT_KEYS])
        else -> PlaybackStore.parseStringList(preferences[PrefKeys.TRACK_HISTORY])
    }
}

/** Sets the on/off setting of the given kind. */
class BooleanPreferenceEdit(
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PrefKeys.FLAGS[kind]] = value
    }
}

/** Runs StationLoader's preference body of the given kind (8 to 12) with the captured value. */
class ValuePreferenceEdit(
    private val captured: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val body = StationLoader(captured, null, kind.toByte())
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(preferences, continuation) }
    }
}

/** Writes a sort: kind 0 the station list's, kind 1 the favorites'. */
class SortPreferenceEdit(
    private val value: SortSetting,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[if (kind == 0) PrefKeys.STATION_SORT else PrefKeys.TRACK_SORT] = value.toString()
    }
}

/** Writes a station list kept beside the library: kind 0 the history, 1 the favorites, 2 the queue. */
class ListPreferenceEdit(
    @Suppress("UNUSED_PARAMETER") store: PlaybackStore,
    private val items: List<Station>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = when (kind) {
            0 -> PrefKeys.HISTORY_LIST
            1 -> PrefKeys.FAVORITES_LIST
            else -> PrefKeys.QUEUE_LIST
        }
        preferences[key] = PlaybackStore.tracksToJson(items)
    }
}

/** Writes a number: kind 0 the playback index, kind 1 the buffer size. */
class IntPreferenceEdit(
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[if (kind == 0) PrefKeys.PLAYBACK_INDEX else PrefKeys.BUFFER_SIZE] = value
    }
}

class LongPreferenceEdit(
    private val value: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PrefKeys.POSITION] = value
    }
}

class FloatPreferenceEdit(
    private val value: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PrefKeys.VOLUME] = value
    }
}

/**
 * Kind 5 stores the given stations as the library's station list, kind 6 runs a transform over the
 * playlists, and kind 7 takes a station id out of the queue.
 */
class StorePreferenceEdit(
    private val first: Any,
    private val second: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int = 7
) : suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            5 -> preferences[PrefKeys.STATIONS] = PlaybackStore.tracksToJson(second as List<Station>)
            6 -> {
                val transform = first as (List<StationSorter>) -> List<StationSorter>
                val playlists = transform(PlaybackStore.parseStations(preferences[PrefKeys.SORTERS]))
                preferences[PrefKeys.SORTERS] = PlaybackStore.stationsToJson(playlists)
            }
            else -> {
                val queue = PlaybackStore.parseTracks(preferences[PrefKeys.QUEUE_LIST] ?: "")
                preferences[PrefKeys.QUEUE_LIST] = PlaybackStore.tracksToJson(queue.filter { it.id != second })
            }
        }
    }
}

/**
 * Kind 0 removes a playlist and its tab; kind 1 removes a station from the library, its orders
 * and its playlists.
 */
class StringPreferenceEdit(
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val playlists = PlaybackStore.parseStations(preferences[PrefKeys.SORTERS])
        if (kind == 0) {
            preferences[PrefKeys.SORTERS] = PlaybackStore.stationsToJson(playlists.filter { it.id != value })
            val tabs = PlaybackStore.parseStringList(preferences[PrefKeys.SORT_KEYS])
            preferences[PrefKeys.SORT_KEYS] = PlaybackStore.stringsToJson(tabs - value)
            return
        }
        val stations = PlaybackStore.parseTracks(preferences[PrefKeys.STATIONS] ?: "")
        preferences[PrefKeys.STATIONS] = PlaybackStore.tracksToJson(stations.filter { it.id != value })
        for (key in listOf(PrefKeys.PINNED_IDS, PrefKeys.HIDDEN_IDS, PrefKeys.STATION_IDS)) {
            preferences[key] = PlaybackStore.stringsToJson(PlaybackStore.parseStringList(preferences[key]) - value)
        }
        preferences[PrefKeys.SORTERS] = PlaybackStore.stationsToJson(playlists.map { it.copy(stationIds = it.stationIds - value) })
        if (preferences[PrefKeys.SELECTED_STATION_ID] == value) preferences.remove(PrefKeys.SELECTED_STATION_ID)
    }
}

/** Kind 3 empties the queue; kind 4 changes nothing, so the edit returns the stored values. */
class PlainPreferenceEdit(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        if (kind == 3) preferences.remove(PrefKeys.QUEUE_LIST)
    }
}

/**
 * Kind 4 renames the station with the given id. Kind 3 adds a station: when the library already
 * has its stream URL the stored station is the result and nothing is added; otherwise it is
 * added, and when the tab key is a playlist's id it joins that playlist.
 */
class CapturingPreferenceEdit(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: MutablePreferences) {
        if (kind == 4) {
            val id = second as String
            val title = third as String
            val stations = PlaybackStore.parseTracks(preferences[PrefKeys.STATIONS] ?: "")
            preferences[PrefKeys.STATIONS] =
                PlaybackStore.tracksToJson(stations.map { if (it.id == id) it.copy(title = title) else it })
            return
        }
        val result = second as Ref.ObjectRef<Station?>
        result.element = addStation(preferences, third as Station, first as String)
    }
}

/** Adds a station the way CapturingPreferenceEdit kind 3 does, for the tab given as a SortKey. */
class LookupPreferenceEdit(
    private val data: Station,
    @Suppress("UNUSED_PARAMETER") store: PlaybackStore,
    private val tab: SortKey,
    private val result: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        result.element = addStation(preferences, data, tab.key)
    }
}

private fun addStation(preferences: MutablePreferences, station: Station, tabKey: String): Station {
    val stations = PlaybackStore.parseTracks(preferences[PrefKeys.STATIONS] ?: "")
    val existing = stations.firstOrNull { it.streamUrl == station.streamUrl }
    if (existing != null) return existing
    preferences[PrefKeys.STATIONS] = PlaybackStore.tracksToJson(stations + station)
    val playlists = PlaybackStore.parseStations(preferences[PrefKeys.SORTERS])
    if (playlists.any { it.id == tabKey }) {
        preferences[PrefKeys.SORTERS] = PlaybackStore.stationsToJson(
            playlists.map { if (it.id == tabKey) it.copy(stationIds = it.stationIds + station.id) else it }
        )
    }
    return station
}

/**
 * A transform of the playlists: kind 8 applies [argument], a (StationSorter) -> StationSorter, to
 * the playlist [id]; kind 9 adds an empty playlist [id] titled [argument].
 */
class StationListTransform(val kind: Int) : (List<StationSorter>) -> List<StationSorter> {
    lateinit var id: String
    var argument: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(playlists: List<StationSorter>): List<StationSorter> = if (kind == 8) {
        val update = argument as (StationSorter) -> StationSorter
        playlists.map { if (it.id == id) update(it) else it }
    } else {
        playlists + StationSorter(id, argument as String, emptyList(), SortSetting(SortMode.Custom, false))
    }
}
