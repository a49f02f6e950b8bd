// Stand-in for Compose's rememberScrollState and verticalScroll: the scroll state is a position kept
// in a slot, and the scroll modifier keeps it as a value.
package unnamed

import androidx.compose.runtime.mutableIntStateOf

object ScrollModifiers {
    @JvmStatic
    fun rememberScrollState(composer: Composer): Any {
        var state = composer.rememberedValue()
        if (state === EmptyMarker.EMPTY) {
            state = mutableIntStateOf(0)
            composer.updateRememberedValue(state)
        }
        return state!!
    }

    @JvmStatic
    fun verticalScroll(modifier: Any?, state: Any): UiModifier = UiModifier.chain(modifier, state)
}
