// Stand-in for Animatable.animateTo with defaults under a shrunk holder, as a suspend call: it runs
// TaskHelper.execute.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object td {
    @JvmStatic
    suspend fun a(animatable: TaskHelper, target: Any?, spec: fh3?, block: Any?, defaultsMask: Int) {
        suspendCoroutineUninterceptedOrReturn<Any?> { TaskHelper.execute(animatable, target, spec, block, it, defaultsMask) }
    }
}
