// Stand-in for Compose animation-core's Animatable: its value (d()), whether a run is going on
// (the state d), snapTo (e) and animateTo. With no frame clock a run ends on its target at once
// and calls the block for that one frame; spec is the spec of the last run.
package unnamed

class AnimatableValue(initial: Any?) {
    @JvmField
    val d: v72 = SnapshotValue(false)

    private val value: v72 = SnapshotValue(initial)

    @JvmField
    var spec: Any? = null

    fun d(): Any? = value.value

    suspend fun e(target: Any?) {
        value.value = target
    }

    suspend fun animateTo(target: Any?, spec: Any?, block: ((AnimatableValue) -> Unit)?) {
        this.spec = spec
        d.value = true
        value.value = target
        block?.invoke(this)
        d.value = false
    }
}
