package unnamed

/**
 * Passes values on to [downstream] while fewer than [limit] values have been counted;
 * the value that reaches the limit is handed to `ji.y` together with [owner].
 */
class CountedFlowCollector : yt0 {
    @JvmField
    var consumed: cy2? = null

    @JvmField
    var limit: Byte = 0

    @JvmField
    var downstream: yt0? = null

    @JvmField
    var owner: Any? = null

    override suspend fun k(value: Any?) {
        // The count lives in the shared consumed object and is incremented before the check. With
        // limit 3, values one and two pass downstream, and the third and later ones go to ji.y.
        val count = ++consumed!!.j
        val limit = this.limit
        val downstream = this.downstream!!
        if (count < limit) {
            downstream.k(value)
        } else {
            ji.y(downstream, value, owner)
        }
    }
}
