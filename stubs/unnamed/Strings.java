// Stand-in for the string-building helper that the copied library code shares.
package unnamed;

public final class Strings {
    public static String format(String first, String second, String third) {
        return first + second + third;
    }
}
