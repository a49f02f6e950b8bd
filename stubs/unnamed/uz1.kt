// Stand-in for kotlinx's withContext as compiled code calls it, with its continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object uz1 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c0(context: CoroutineContext, block: Any, completion: Continuation<Any?>): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(completion)
}
