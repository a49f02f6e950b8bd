// Stand-in for a shrunk holder of Compose helpers: U is the padding(all) modifier, z an
// AnimationVector's copy.
package unnamed

object zd4 {
    @JvmStatic
    fun U(modifier: Any?, all: Float): UiModifier =
        UiModifier.chain(modifier, UiModifier.Padding(all, all, all, all))

    @JvmStatic
    fun z(vector: se): se = se(*vector.values.copyOf())
}
