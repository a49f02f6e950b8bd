// Stand-in for MaterialTheme.colorScheme.background under its shortened name, as a packed
// Compose Color.
package unnamed;

public final class zw2 {
    private zw2() {
    }

    public static long b(PlayerState composer) {
        return 0xFFFFFFFFL << 32;
    }
}
