// Stand-ins for the Material3 typography that ColumnSpecs builds the app's type scale from: the
// token styles (sizes unspecified: the app gives every size), Typography, and sp TextUnits.
package unnamed

object TypeStyleTokens {
    @JvmField val displayLarge = Source()
    @JvmField val displayMedium = Source()
    @JvmField val displaySmall = Source()
    @JvmField val headlineLarge = Source()
    @JvmField val headlineMedium = Source()
    @JvmField val headlineSmall = Source()
    @JvmField val titleLarge = Source()
    @JvmField val titleMedium = Source()
    @JvmField val titleSmall = Source()
    @JvmField val bodyLarge = Source()
    @JvmField val bodyMedium = Source()
    @JvmField val bodySmall = Source()
    @JvmField val labelLarge = Source()
    @JvmField val labelMedium = Source()
    @JvmField val labelSmall = Source()
}

/** Typography: the styles display, headline, title, body and label, each large to small, then the emphasized ones. */
class Typography(vararg styles: Source) {
    @JvmField
    val styles: List<Source> = styles.asList()
}

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = TextSizes.sp(value.toFloat())
}
