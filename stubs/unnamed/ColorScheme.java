// Stand-in for MaterialTheme.colorScheme's background and onSurface, as packed Compose Colors.
package unnamed;

public final class ColorScheme {
    private ColorScheme() {
    }

    public static long background(Composer composer) {
        return 0xFFFFFFFFL << 32;
    }

    public static long onSurface(Composer composer) {
        return 0xFF000000L << 32;
    }
}
