// Stand-in for the string concatenation helper the compiler emits, under its shrunk holder name.
package unnamed

object au2 {
    @JvmStatic
    fun m(first: String, second: String, third: String): String = first + second + third
}
