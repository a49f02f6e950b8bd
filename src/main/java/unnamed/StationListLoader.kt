/*
 * Builds the media item list for the provider's current station, either alone or with the whole
 * "all" list, and reports the start index. With no current station it posts a LoadError to the
 * session's handler, signals a catalog change, reports the message and returns null.
 */
package unnamed

import android.os.Bundle
import omnibeat.app.R

class StationListLoader(
    private val provider: StationProvider,
    private val route: MediaSession,
    private val flow: ControllerInfo,
    private val allStations: Boolean,
) {
    suspend fun load(): StationListResult? {
        val context = provider.context
        val catalog = provider.loadCatalog()
        val current = provider.currentStation(catalog)

        if (current != null) {
            val stations: List<Station> = if (allStations) {
                catalog.stations("all") ?: emptyList()
            } else {
                listOf(current)
            }
            val items = stations.map { MediaItems.fromStation(context, it, catalog.settings, 4) }
            // The index is -1 if the current station is not in the "all" list, including when that
            // list is absent.
            val index = stations.indexOfFirst { it.id == current.id }

            return StationListResult(index, items)
        }

        val message = StationStateUtils.getString(context.resources, R.string.auto_no_stations)
        val error = LoadError(message, -3, Bundle.EMPTY)
        val session = route.core
        val task = PostedTask(12)
        task.host = session
        task.handle = flow
        task.error = error
        Handlers.post(session.handler, task)
        provider.changes.notifyChanged()
        Diagnostics.report(message)

        return null
    }
}
