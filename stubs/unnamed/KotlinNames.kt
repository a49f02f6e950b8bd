// Stand-ins under shrunk names that the first commit's files use: lq, a spaced arrangement's
// alignment, and ji, Compose's rememberScrollState and verticalScroll.
package unnamed

/** The sleep-timer editor's spaced arrangement's alignment, kept as its variant. */
class lq(@JvmField val variant: Byte)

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
