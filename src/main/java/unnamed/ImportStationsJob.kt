/*
 * Imports stations off the main thread, then writes the result into the Compose states the caller
 * holds. After the lists and sort orders are replaced, the pending section falls back to
 * StationsSection.STATIONS when its custom playlist is gone. Playback also stops when the current
 * station is missing. A toast reports success, and any non-cancellation exception instead becomes
 * a message in errorMessage. ImportStationsJob wraps the same call as a suspend lambda over a
 * CoroutineScope so that a launcher can start it.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import omnibeat.app.R
import omnibeat.app.playback.PlaybackService

suspend fun importStations(
    context: Context,
    resources: Resources,
    stationStore: PlaybackStore,
    importer: ImportData,
    source: ImportRequest,
    stations: MutableState<Any?>,
    cachedStations: MutableState<Any?>,
    sessionState: MutableState<Any?>,
    sessionStations: MutableState<Any?>,
    regionStations: MutableState<Any?>,
    changes: MutableState<Any?>,
    mutations: MutableState<Any?>,
    pendingState: MutableState<Any?>,
    playerState: MutableState<Any?>,
    errorMessage: MutableState<Any?>
) {
    try {
        // Only the store call runs on Dispatchers.IO, and the state writes below run back on the
        // caller's dispatcher after withContext returns.
        val imported = withContext(Dispatchers.IO) {
            stationStore.importStations(importer, source)
        }
        stations.value = imported.stations
        cachedStations.value = imported.stationSort
        sessionState.value = imported.favoriteSort
        sessionStations.value = imported.stationOrder
        regionStations.value = imported.favoriteOrder
        // Both states are reset to null together with the new data, so no values from before the
        // import remain in them.
        changes.value = null
        mutations.value = null

        // Fall back to the default section if the selected playlist is no longer offered
        val sortOrder = pendingState.value as SortKey?
        if (sortOrder is SortKeyCustom) {
            val availableSorts = imported.playlists.playlists
            // An empty playlist list cannot hold the selected section, so the fallback is taken
            // without searching.
            if (availableSorts.isNotEmpty()) {
                // Each sorter's id is wrapped in a SortKeyCustom and compared with pendingState's
                // value, which is read again on each step.
                val sortAvailable = availableSorts.any { def ->
                    SortKeyCustom((def as StationSorter).id) == pendingState.value
                }
                if (!sortAvailable) {
                    pendingState.value = StationsSection.STATIONS
                }
            } else {
                pendingState.value = StationsSection.STATIONS
            }
        }

        // Stop playback when the current station is missing from the imported list
        val currentStation = (playerState.value as PlayerUiState).currentStation
        if (currentStation != null) {
            // The ids are compared with the current station read again from playerState, and no
            // match counts as the station being removed.
            val stillListed = imported.stations.any { station ->
                (station as Station).id == (playerState.value as PlayerUiState).currentStation?.id
            }
            if (!stillListed) {
                PlaybackService.Companion
                StationStateUtils.stopPlayback(context)
            }
        }

        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(
            context,
            StationStateUtils.getString(resources, R.string.toast_stations_imported),
            0
        ).show()
    } catch (e: CancellationException) {
        // Cancellation is rethrown ahead of the general handler, so a cancelled import propagates
        // instead of showing the failure message.
        throw e
    } catch (e: Exception) {
        // A null exception message is passed to the format as an empty string.
        errorMessage.value = StationStateUtils.getString(resources, R.string.toast_import_failed, e.message ?: "")
    }
}

/**
 * The import as a coroutine block, as the import action launches it: runs [importStations] with
 * the states it refreshes.
 */
class ImportStationsJob(
    private val context: Context,
    private val resources: Resources,
    private val stationStore: PlaybackStore,
    private val importer: ImportData,
    private val source: ImportRequest,
    private val stations: MutableState<*>,
    private val cachedStations: MutableState<*>,
    private val sessionState: MutableState<*>,
    private val sessionStations: MutableState<*>,
    private val regionStations: MutableState<*>,
    private val changes: MutableState<*>,
    private val mutations: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val playerState: MutableState<*>,
    private val errorMessage: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The unchecked casts give each state the MutableState<Any?> type that importStations takes,
     * and the scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = importStations(
        context, resources, stationStore, importer, source, stations as MutableState<Any?>,
        cachedStations as MutableState<Any?>, sessionState as MutableState<Any?>,
        sessionStations as MutableState<Any?>, regionStations as MutableState<Any?>, changes as MutableState<Any?>,
        mutations as MutableState<Any?>, pendingState as MutableState<Any?>, playerState as MutableState<Any?>,
        errorMessage as MutableState<Any?>
    )
}
