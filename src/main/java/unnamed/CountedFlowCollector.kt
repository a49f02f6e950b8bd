package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on to [downstream] while fewer than [limit] values have been counted;
 * the value that reaches the limit is handed to [emitAbort] together with [owner].
 */
class CountedFlowCollector : FlowCollector<Any?> {
    @JvmField
    var consumed: Ref.IntRef? = null

    @JvmField
    var limit: Byte = 0

    @JvmField
    var downstream: FlowCollector<Any?>? = null

    @JvmField
    var owner: Any? = null

    override suspend fun emit(value: Any?) {
        // The count lives in the shared consumed object and is incremented before the check. With
        // limit 3, values one and two pass downstream, and the third and later ones go to emitAbort.
        val count = ++consumed!!.element
        val limit = this.limit
        val downstream = this.downstream!!
        if (count < limit) {
            downstream.emit(value)
        } else {
            emitAbort(downstream, value, owner)
        }
    }
}
