// Stand-in for kotlinx.coroutines' StateFlowImpl.updateState, which kotlinx.coroutines keeps private,
// as the first commit's Kotlin files call it on a MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** StateFlowImpl.updateState: sets the value when it equals expected; a null expected always sets. */
fun MutableStateFlow<Any?>.updateState(expected: Any?, value: Any?): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected, value)
    }
