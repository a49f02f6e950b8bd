// Stand-in for Kotlin's collectionSizeOrDefault, which the standard library keeps internal.
package unnamed

/** The size of a collection, or default for an iterable of unknown size. */
fun Iterable<*>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) size else default
