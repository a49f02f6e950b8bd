// Stand-in for Animatable.animateTo with defaults under a shrunk holder: mask 4 keeps the block
// given, mask 12 drops it too.
package unnamed

object td {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun a(animatable: AnimatableValue, target: Any?, spec: Any?, block: Any?, defaultsMask: Int) {
        val frameBlock = if (defaultsMask and 8 != 0) null else block as ((AnimatableValue) -> Unit)?
        animatable.animateTo(target, spec, frameBlock)
    }
}
