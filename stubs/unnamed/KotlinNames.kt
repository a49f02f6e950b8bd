// Stand-ins under shrunk names that the first commit's files use: lq, whose companion throws the
// state error of compiled coroutines, and ji, Compose's rememberScrollState and verticalScroll.
package unnamed

/**
 * Throws the state error that compiled coroutines raise on a resume before invoke (e). Under the
 * same name the sleep-timer editor makes a spaced arrangement's alignment, kept as its variant.
 */
class lq(@JvmField val variant: Byte) {
    companion object {
        @JvmStatic
        fun e(message: String): Nothing = throw IllegalStateException(message)
    }
}

/** Compose's rememberScrollState (N) and verticalScroll (V), kept as a value. */
object ji {
    @JvmStatic
    fun N(composer: PlayerState): Any {
        var state = composer.rememberedValue()
        if (state === EmptyMarker.EMPTY) {
            state = SnapshotInt(0)
            composer.updateRememberedValue(state)
        }
        return state!!
    }

    @JvmStatic
    fun V(modifier: Any?, state: Any): UiModifier = UiModifier.chain(modifier, state)
}
