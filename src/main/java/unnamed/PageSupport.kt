package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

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
