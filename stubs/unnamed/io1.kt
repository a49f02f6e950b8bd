// Stand-in for a shrunk holder of helpers: i0 is kotlinx.coroutines' yield, E is Glance's Column.
package unnamed

object io1 {
    @JvmStatic
    suspend fun i0() = kotlinx.coroutines.yield()

    /** Column: content stacked vertically; bit 1 of defaults leaves the modifier empty. */
    @JvmStatic
    fun E(
        modifier: Any?,
        verticalAlignment: Int,
        horizontalAlignment: Int,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        GlanceViews.layout(composer, LayoutPolicy.COLUMN, if (defaults and 1 != 0) null else modifier, content, LayoutPolicy.COLUMN)
    }
}
