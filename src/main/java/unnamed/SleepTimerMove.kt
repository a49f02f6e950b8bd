package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The freely placed sleep-timer element's move (variant 5): the store keeps the position it was
 * moved to.
 */
class SleepTimerMove(@JvmField val variant: Byte) : Function1<Any?, Any?> {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var store: PlaybackStore? = null

    override fun invoke(position: Any?): Any? {
        val store = this.store!!
        scope!!.launch { store.setCameraPosition(position as SleepTimerFreePosition) }
        return Unit
    }
}
