// Stand-in for the compiled Layout's key-hash step (t) under its shrunk holder name.
package unnamed

object au2 {
    @JvmStatic
    fun t(hash: Int, composer: PlayerState, setter: xz, target: PlayerState) =
        ComposeHash.applyCompositeKeyHash(hash, composer as UiComposer, setter as NodeSetter, target as UiComposer)
}
