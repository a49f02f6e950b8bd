package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The freely placed sleep-timer element's move (variant 5): the store keeps the position it was
 * moved to (k is the screen's scope, l the store).
 */
class SleepTimerMove(@JvmField val variant: Byte) : az0 {
    @JvmField var k: CoroutineScope? = null
    @JvmField var l: PlaybackStore? = null

    override fun invoke(position: Any?): Any? {
        val store = l!!
        k!!.launch { store.setCameraPosition(position as SleepTimerFreePosition) }
        return Unit
    }
}
