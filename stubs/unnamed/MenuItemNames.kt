// Stand-ins for the Compose runtime names the dropdown menu's items (ComposableLambda) call: the
// composer as Composer, and composable lambdas.
package unnamed

import kotlin.jvm.functions.Function2

/** The Composer as ComposableLambda calls it; UiComposer implements it. */
interface Composer {
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean
    fun changed(value: Any?): Boolean
    fun changedInstance(value: Any?): Boolean
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun skipToGroupEnd()
}

/** A composable lambda over (composer, changed); ComposableLambdaImpl implements it. */
interface ComposableFunction : Function2<Any?, Any?, Any?>

