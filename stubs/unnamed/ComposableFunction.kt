// Stand-in for the Compose runtime's composable lambda type as the dropdown menu's items
// (ComposableLambda) hand it to DropdownMenuItem.
package unnamed

import kotlin.jvm.functions.Function2

/** A composable lambda over (composer, changed); ComposableLambdaImpl implements it. */
interface ComposableFunction : Function2<Any?, Any?, Any?>
