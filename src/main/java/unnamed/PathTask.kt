package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import omnibeat.app.playback.PlaybackService

/**
 * Plays the station whose id is the path, with the catalog around it; an id the catalog lacks plays
 * nothing. The completion and kind are those of the compiled lambda this block stands for.
 */
class PathTask(
    private val service: PlaybackService,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val catalog = service.provider.loadCatalog()
        val station = catalog.stations(StationCatalog.ALL)?.firstOrNull { it.id == path } ?: return
        service.playStation(station, catalog)
    }
}
