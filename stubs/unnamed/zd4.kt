// Stand-in for a shrunk holder of Compose helpers: U is the padding(all) modifier.
package unnamed

object zd4 {
    @JvmStatic
    fun U(modifier: Any?, all: Float): UiModifier =
        UiModifier.chain(modifier, UiModifier.Padding(all, all, all, all))
}
