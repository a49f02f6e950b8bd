// Stand-ins for the Compose layout, text and resource helpers that the sleep-timer editor
// (SleepTimerLambda) calls under shortened names. Nothing is measured: arrangements, alignments and
// alignment lines are kept as plain values, and layout policies say only column or row.
package unnamed

/** Alignment.Horizontal (r5.x, centred). */
class zm(@JvmField val name: String)

/** Alignment.Vertical (r5.u, centred). */
class an(@JvmField val name: String)

/** Arrangement.SpacedAligned: the dp between children and the alignment of the group. */
class sg(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: lq?)

/** Column's measure policy; LayoutPolicy implements it. */
interface tx

/** Row's measure policy; LayoutPolicy implements it. */
interface v23

/** columnMeasurePolicy. */
object sx {
    @JvmStatic
    fun a(arrangement: sg, alignment: zm, composer: PlayerState, changed: Int): tx = LayoutPolicy.COLUMN
}

/** rowMeasurePolicy. */
object t23 {
    @JvmStatic
    fun a(arrangement: sg, alignment: an, composer: PlayerState, changed: Int): v23 = LayoutPolicy.ROW
}

/** The Modifier companion: the empty modifier. */
class f42 private constructor() : UiModifier(emptyList()) {
    companion object {
        @JvmField
        val a = f42()
    }
}

/** Modifier.weight(1f) as the timer's fields take it: an equal share of the row. */
object w23 {
    @JvmStatic
    fun a(): UiModifier = UiModifier.of(UiModifier.Weight(1f, true))
}

/** RowScope: b is alignBy, whose alignment-line block is kept on the modifier as a value. */
class y23 private constructor() {
    fun b(modifier: Any?, line: az0): UiModifier = UiModifier.chain(modifier, line)

    companion object {
        @JvmField
        val a = y23()
    }
}

