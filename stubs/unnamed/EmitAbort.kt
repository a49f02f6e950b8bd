// Stand-in for kotlinx.coroutines' emitAbort, the last step of take and the other limiting flow
// operators, which kotlinx.coroutines keeps private.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits the value that reached the limit, then aborts the flow on behalf of owner. */
suspend fun emitAbort(downstream: FlowCollector<Any?>, value: Any?, owner: Any?) {
    downstream.emit(value)
    throw FlowAbort.create(owner!!)
}
