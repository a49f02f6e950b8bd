// Stand-in for Compose's Color(Int) and Color.toArgb for sRGB colours: the packed colour keeps the
// ARGB value in its high 32 bits.
package unnamed;

public final class ColorUtil {
    private ColorUtil() {
    }

    public static long toColorLong(int argb) {
        return ((long) argb) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
