// Stand-ins for Glance's modifier chain and emittables as MultiActionFunction's tree normalisation
// (cases 6, 13-15) uses them: elements folded in order, the background, action and size modifiers
// it splits out, the image and box emittables it builds, and the layout proto message it edits.
package unnamed

import unnamed.proto.StateEntry

/** GlanceModifier. */
interface WidgetModifier {
    fun any(predicate: ObjectFunction): Boolean

    fun foldIn(operation: Function2<Any?, Any?, Any?>, initial: Any?): Any?

    fun then(other: WidgetModifier): WidgetModifier
}

/** GlanceModifier.Element: a chain of one. */
abstract class ModifierElement : WidgetModifier {
    override fun any(predicate: ObjectFunction): Boolean = predicate.invoke(this) == true

    override fun foldIn(operation: Function2<Any?, Any?, Any?>, initial: Any?): Any? = operation(initial, this)

    override fun then(other: WidgetModifier): WidgetModifier =
        if (other === EmptyModifier.INSTANCE) this else CombinedWidgetModifier(this, other)
}

/** Two chains, outer's elements first. */
class CombinedWidgetModifier(private val outer: WidgetModifier, private val inner: WidgetModifier) : WidgetModifier {
    override fun any(predicate: ObjectFunction): Boolean = outer.any(predicate) || inner.any(predicate)

    override fun foldIn(operation: Function2<Any?, Any?, Any?>, initial: Any?): Any? =
        inner.foldIn(operation, outer.foldIn(operation, initial))

    override fun then(other: WidgetModifier): WidgetModifier =
        if (other === EmptyModifier.INSTANCE) this else CombinedWidgetModifier(this, other)
}

abstract class BackgroundElement : ModifierElement()

class ColorFilterSpec(@JvmField val params: Any?)

class ImageBackground(@JvmField val imageProvider: Any?, @JvmField val colorFilter: ColorFilterSpec) : BackgroundElement()

class ColorBackground(@JvmField val color: Any?) : BackgroundElement()

class ActionElement(@JvmField val action: Any?) : ModifierElement()

/** Width and height modifiers; fill is fillMaxWidth/fillMaxHeight. */
class WidthModifierElement(@JvmField val fill: Boolean) : ModifierElement()

class HeightModifierElement(@JvmField val fill: Boolean) : ModifierElement()

class CornerModifierElement(@JvmField val radius: Any?) : ModifierElement()

class AppWidgetBackgroundElement : ModifierElement()

object SizeModifiers {
    @JvmStatic
    fun fillMaxSize(modifier: WidgetModifier): WidgetModifier =
        modifier.then(WidthModifierElement(true)).then(HeightModifierElement(true))
}

object ModifierPredicates {
    @JvmField
    val IS_BACKGROUND = ObjectFunction { it is BackgroundElement }

    @JvmField
    val IS_ACTION = ObjectFunction { it is ActionElement }
}

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/** Folds a chain into (the last element of the type, the chain without elements of the type). */
class ModifierExtractor(private val type: Class<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(acc: Any?, element: Any?): Any? {
        val pair = acc as ValuePair
        return if (type.isInstance(element)) ValuePair(element, pair.second)
        else ValuePair(pair.first, (pair.second as WidgetModifier).then(element as WidgetModifier))
    }
}

object ModifierExtractors {
    @JvmField
    val BACKGROUND = ModifierExtractor(BackgroundElement::class.java)

    @JvmField
    val ACTION = ModifierExtractor(ActionElement::class.java)
}

/** The size modifiers (outer) and the rest (inner); a set mask bit leaves that part empty. */
class SplitModifiers(@JvmField val outer: WidgetModifier, @JvmField val inner: WidgetModifier) {
    constructor(value: WidgetModifier?, mask: Int) : this(
        if (mask and 1 != 0) EmptyModifier.INSTANCE else value!!,
        if (mask and 2 != 0) EmptyModifier.INSTANCE else value!!
    )
}

/** 16 counts the click actions into an Int; 17 splits size modifiers from the rest. */
class FoldFunction(private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(acc: Any?, element: Any?): Any? {
        if (variant.toInt() == 16) return (acc as Int) + if (element is ActionElement) 1 else 0
        val split = acc as SplitModifiers
        val modifier = element as WidgetModifier
        return if (element is WidthModifierElement || element is HeightModifierElement ||
            element is CornerModifierElement || element is AppWidgetBackgroundElement
        ) SplitModifiers(split.outer.then(modifier), split.inner)
        else SplitModifiers(split.outer, split.inner.then(modifier))
    }
}

/** Emittable. */
interface WidgetElement {
    var modifier: WidgetModifier
}

/** EmittableWithChildren. */
interface WrappedElement : WidgetElement

class ResourceImageProvider(@JvmField val resId: Int)

object ImageProviders {
    @JvmStatic
    fun fromResource(resId: Int) = ResourceImageProvider(resId)
}

/** EmittableImage. */
class ImageElement {
    @JvmField var modifier: WidgetModifier = EmptyModifier.INSTANCE
    @JvmField var provider: Any? = null
    @JvmField var contentScale = 0
    @JvmField var colorFilterParams: Any? = null
    @JvmField var contentDescription: String? = null
}

/** EmittableBox. */
class BoxWrapper {
    @JvmField var modifier: WidgetModifier = EmptyModifier.INSTANCE
    @JvmField val children = ArrayList<Any?>()
}

/** The layout proto message whose entry case 6 replaces. */
class StateMessage : ProtoMessage {
    var entry: StateEntry? = null
        private set

    fun setEntry(entry: StateEntry) {
        this.entry = entry
    }

    override fun copy(): ProtoMessage = StateMessage().also { it.entry = entry }

    override fun mergeFrom(other: ProtoMessage) {
        (other as StateMessage).entry?.let { entry = it }
    }
}

class StateBuilder(defaultInstance: StateMessage) : MessageBuilder(defaultInstance)
