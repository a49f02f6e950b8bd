package unnamed

/**
 * Caches the last horizontal position computed for a text offset, and accumulates
 * the values returned by the delta source in [total].
 */
class CursorOffsetCalculator {
    @JvmField
    var cachedKey: Int = 0   // composite key: (offset * 4) + flags

    @JvmField
    var total: Float = 0f

    @JvmField
    var source: Any? = null

    /**
     * Returns the cached position when the composite key matches; otherwise computes it
     * and stores it if [shouldCache].
     */
    fun getHorizontalOffset(
        nextCharIndex: Int,
        firstSpan: Boolean,
        shouldCache: Boolean,
        primary: Boolean
    ): Float {
        val h = source as TextLayout
        // The boundary check only runs for the first span. Other offsets count as not on a
        // boundary.
        val isLineBoundary = if (firstSpan) {
            val lineIndex = TextLayout.getLineForOffset(h.f, nextCharIndex, firstSpan)
            val lineStart = h.f.getLineStart(lineIndex)
            val lineEnd = h.f(lineIndex)
            nextCharIndex == lineStart || nextCharIndex == lineEnd
        } else {
            false
        }

        val flags = if (primary) {
            if (isLineBoundary) 0 else 1
        } else {
            if (isLineBoundary) 2 else 3
        }
        // Shifting by 2 leaves room for flags 0–3. For example, offset 5 that is not primary and
        // not on a boundary gives 5*4+3 = 23.
        val composite = (nextCharIndex shl 2) + flags

        // A hit returns total, which accumulate may have changed since it was stored. The initial
        // key 0 already matches offset 0 when primary and on a boundary.
        if (cachedKey == composite) return total

        val delta = if (primary) {
            h.j(nextCharIndex, firstSpan)
        } else {
            h.k(nextCharIndex, firstSpan)
        }

        // Without shouldCache the result is returned but neither the key nor total changes.
        if (shouldCache) {
            cachedKey = composite
            total = delta
        }
        return delta
    }

    suspend fun accumulate(offset: Float) {
        val delta = ((source as Function1<Any?, Any?>).invoke(offset) as Number).toFloat()
        total = total + delta
    }
}
