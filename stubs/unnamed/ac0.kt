// Stand-in for kotlinx's Dispatchers under its shrunk holder name: l is Dispatchers.IO.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object ac0 {
    @JvmField
    val l: CoroutineDispatcher = Dispatchers.IO
}
