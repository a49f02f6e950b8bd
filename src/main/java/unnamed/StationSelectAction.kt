package unnamed

import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import omnibeat.app.playback.PlaybackService

/**
 * The station list's choice of a station (the Station or its id): the store makes it the selected
 * station, and PlaybackService is asked to play the selection. A station no longer in the list
 * (removed meanwhile) is not chosen.
 */
class StationSelectAction(
    @JvmField val navigator: ScreenScope,
    @JvmField val stationsState: MutableState<*>,
    @JvmField val viewModel: PlaybackStore
) : ValueCallback {
    override fun invoke(choice: Any?): Any? {
        val station = (stationsState.value as List<*>).firstOrNull { it === choice || (it as Station).id == choice }
            as Station? ?: return Unit
        navigator.launch {
            viewModel.selectStation(station.id)
            viewModel.context.startService(
                Intent(viewModel.context, PlaybackService::class.java).setAction(PlaybackService.ACTION_PLAY)
            )
        }
        return Unit
    }
}
