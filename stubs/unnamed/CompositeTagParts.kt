// Stand-ins for the library types behind CompositeTag's merged constants: the interfaces its
// methods implement (Compose's animation specs, SnapshotMutationPolicy, Arrangement; protobuf's
// ByteArrayCopier), the other merged classes it builds, and the Compose names its composables call.
package unnamed

interface FloatValueSpec {
    fun getFloat(): Float
}

interface ByteArrayCopier {
    fun copyBytes(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray
}

interface EquivalencePolicy {
    fun equalsAny(actual: Any?, expected: Any?): Boolean
}

interface DecayFloatSpec {
    fun interpolateFloat(f: Float, f2: Float, j: Long): Float

    fun evaluateFloat(input: Float, t: Long): Float
}

interface LongTransform {
    fun identityLong(j: Long): Long

    fun zeroLong(f: Float): Long
}

interface ZeroFloatSource {
    fun getZeroFloat(): Float
}

interface FloatThreshold {
    fun combineFloats(f: Float, f2: Float): Float
}

interface TagContract

/** Merged singletons built beside CompositeTag's constants; their behaviour lives elsewhere. */
class CatchMediaStore(@JvmField val tag: Byte)

class DefaultHandler

/** Compose's side-effect spec that updateEffect takes. */
interface EffectSpec

/** The restart blocks CompositeTag's composables leave in their RestartScope. */
class EffectRestartLambda(@JvmField val variant: Byte) {
    @JvmField var owner: CompositeTag? = null
    @JvmField var spec: EffectSpec? = null
    @JvmField var flag = false
}

class RestartLambda(@JvmField val variant: Byte) {
    @JvmField var owner: Any? = null
    @JvmField var argument: Any? = null
}

/** Compose's DrawScope block. */
interface DrawBlock

/** The draw block that draws the captured Drawable. */
class CapturingLambda(@JvmField val variant: Byte) : DrawBlock {
    @JvmField var capture: Any? = null
}

object Modifiers {
    @JvmStatic
    fun combine(first: UiModifier, second: UiModifier): UiModifier = first.then(second)
}

/** Modifier.fillMaxSize(). */
object LayoutPresets {
    @JvmField
    val FULL: UiModifier = UiModifier.of(UiModifier.Fill(true, true))
}

/** Composer.Empty. */
object ComposerSentinel {
    @JvmField
    val EMPTY: Any = EmptyMarker.EMPTY
}
