// Stand-ins for the Compose runtime and Material names the dropdown menu's items (ComposableLambda)
// call: the composer as Composer, composable lambdas, the menu item and its modifier and padding
// values.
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

/** The Modifier companion: the empty modifier. */
object PlayerSide {
    @JvmField
    val DEFAULT: UiModifier = UiModifier.NONE
}

/** heightIn: the least and most height in dp, kept as a value (0 leaves that bound open). */
object PlayerTargets {
    class HeightIn(@JvmField val min: Float, @JvmField val max: Float)

    @JvmStatic
    fun create(modifier: Any?, min: Float, max: Float, defaults: Int): UiModifier =
        UiModifier.chain(modifier, HeightIn(min, max))
}

/** PaddingValues. */
class PlayerOffset(@JvmField val padding: UiModifier.Padding)

/** PaddingValues(horizontal = dp). */
object PlayerOffsets {
    @JvmStatic
    fun create(horizontal: Float, defaults: Int) = PlayerOffset(UiModifier.Padding(horizontal, 0f, horizontal, 0f))
}

/** DropdownMenuItem: a button whose label is what text composes, padded by contentPadding. */
object ItemsComposer {
    @JvmStatic
    fun item(text: ComposableFunction, onClick: Callback2, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?,
        enabled: Boolean, colors: Any?, contentPadding: PlayerOffset, composer: Composer, changed: Int, defaults: Int) {
        val current = composer as UiComposer
        val node = current.startLeaf(LayoutNode.BUTTON)
        node.onClick = Runnable { onClick.invoke() }
        // Bit 32 of defaults: enabled was not given, which leaves the item enabled.
        node.enabled = defaults and 32 != 0 || enabled
        node.modifier = UiModifier.chain(modifier, contentPadding.padding)
        text.invoke(current, 6)
        current.endNode()
    }
}
