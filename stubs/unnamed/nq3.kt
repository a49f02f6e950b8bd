// Stand-in for Kotlin's String?.equals(other, ignoreCase = true) (StringsKt__StringsJVMKt) under
// its shrunk holder name.
package unnamed

object nq3 {
    @JvmStatic
    fun W(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)
}
