// Stand-in for Compose's Animatable.animateTo with defaults, as a suspend call: it runs
// TaskHelper.execute.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object Animatables {
    @JvmStatic
    suspend fun animateTo(animatable: TaskHelper, target: Any?, spec: FiniteAnimationSpec?, block: Any?, defaultsMask: Int) {
        suspendCoroutineUninterceptedOrReturn<Any?> { TaskHelper.execute(animatable, target, spec, block, it, defaultsMask) }
    }
}
