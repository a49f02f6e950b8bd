// Stand-in names for kotlinx.coroutines' MutableStateFlow as the first commit's Kotlin files use it
// under shrunk names.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow. */
typealias di3 = MutableStateFlow<Any?>

/** StateFlowImpl.updateState: sets the value when it equals expected; a null expected always sets. */
fun MutableStateFlow<Any?>.l(expected: Any?, value: Any?): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected, value)
    }
