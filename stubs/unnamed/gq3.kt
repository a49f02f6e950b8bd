// Stand-in for Kotlin's text functions (StringsKt) under their shrunk holder name. The trailing
// Int of f0 and e0 is the compiled default-argument mask; the callers pass every argument.
package unnamed

object gq3 {
    /** trim() */
    @JvmStatic
    fun t0(text: String): CharSequence = text.trim()

    /** isBlank() */
    @JvmStatic
    fun h0(text: CharSequence): Boolean = text.isBlank()

    /** indexOf(String, startIndex, ignoreCase) */
    @JvmStatic
    fun f0(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int): Int =
        text.indexOf(other, startIndex, ignoreCase)

    /** split(vararg delimiters) */
    @JvmStatic
    fun n0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    /** substringBefore(delimiter) */
    @JvmStatic
    fun q0(text: String, delimiter: String): String = text.substringBefore(delimiter)

    /** indexOf(Char, startIndex) */
    @JvmStatic
    fun e0(text: CharSequence, char: Char, startIndex: Int, @Suppress("UNUSED_PARAMETER") mask: Int): Int =
        text.indexOf(char, startIndex)
}
