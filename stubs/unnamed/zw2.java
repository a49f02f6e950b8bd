// Stand-in for MaterialTheme.colorScheme's background (b) and onSurface (h) under its shortened
// name, as packed Compose Colors.
package unnamed;

public final class zw2 {
    private zw2() {
    }

    public static long b(PlayerState composer) {
        return 0xFFFFFFFFL << 32;
    }

    public static long h(PlayerState composer) {
        return 0xFF000000L << 32;
    }
}
