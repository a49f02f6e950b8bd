// Stand-in for kotlinx's ensureActive(CoroutineContext) and Kotlin's closeFinally.
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

object RuntimeHelpers {
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()

    /** Closes, adding a failure of close to the cause as a suppressed exception. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeFailure: Throwable) {
            cause.addSuppressed(closeFailure)
        }
    }
}
