package unnamed

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The playlist that CoroutineTask.removeStation hands on by its id: PlaybackStore calls a playlist
 * a Station, and its removeStation (kind 0) drops a playlist and its tab.
 */
typealias StationRef = StationSorter

/** Makes the station the selected one, which the playback service then plays. */
suspend fun PlaybackStore.selectStation(id: String) {
    context.dataStore.edit { it[PrefKeys.SELECTED_STATION_ID] = id }
}

/** What the station directory knows of a station. */
class StationInfo(@JvmField val title: String?)

/** The station directory's lookup of a station by its stream URL. */
interface StationClient {
    fun stationByUrl(url: String): StationInfo?
}

/**
 * Looks the stream URL up in the directory, a blocking call for an IO dispatcher. The completion
 * and kind are those of the compiled lambda this block stands for.
 */
class StationInfoRequest(
    private val client: StationClient,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> StationInfo? {
    override suspend fun invoke(scope: CoroutineScope): StationInfo? = client.stationByUrl(url)
}
