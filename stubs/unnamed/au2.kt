// Stand-in for the string concatenation helper the compiler emits, and for the compiled Layout's
// key-hash step (t), under their shrunk holder name.
package unnamed

object au2 {
    @JvmStatic
    fun t(hash: Int, composer: PlayerState, setter: xz, target: PlayerState) =
        ComposeHash.applyCompositeKeyHash(hash, composer as UiComposer, setter as NodeSetter, target as UiComposer)

    @JvmStatic
    fun m(first: String, second: String, third: String): String = first + second + third
}
