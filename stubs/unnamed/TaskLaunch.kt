// Stand-ins for kotlinx.coroutines' CoroutineScope(Dispatchers.IO + SupervisorJob()).launch as
// CacheLoader.java calls it: the scope, its context, and the coroutine that runs the block.
package unnamed

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.launch.FlowTask
import kotlin.coroutines.CoroutineContext

object FlowOrigin

class TaskDispatcher(@JvmField val dispatcher: CoroutineDispatcher)

object DispatcherHolder {
    @JvmField
    val defaultDispatcher = TaskDispatcher(Dispatchers.Default)
}

object CoroutineContexts {
    @JvmField
    val base: CoroutineContext = Dispatchers.IO
}

object JobSource {
    @JvmStatic
    fun create(): CoroutineContext = SupervisorJob()
}

object JobFactory {
    @JvmStatic
    fun newJob(): CoroutineContext = Job()
}

/** A scope's context. */
class TaskContext(context: CoroutineContext) : CoroutineContext by context

class TaskScope(@JvmField val context: TaskContext)

object NoOp {
    fun run() {}
}

object Linker {
    /** The completion handler that runs onSuccess when the coroutine ends normally, else onFailure. */
    @JvmStatic
    fun link(onSuccess: NoOp, onFailure: NoOp): CompletionHandler =
        { cause -> if (cause == null) onSuccess.run() else onFailure.run() }
}

/** The coroutine that runs the task's block on its context once started. */
class ScopedTask(private val task: FlowTask, private val context: CoroutineContext) {
    @JvmField
    var completion: CompletionHandler? = null

    fun start(): Job = CoroutineScope(context).launch { task.block.invoke() }.also { job ->
        completion?.let { job.invokeOnCompletion(it) }
    }
}
