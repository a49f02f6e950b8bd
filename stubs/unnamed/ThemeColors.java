// Stand-in for MaterialTheme's colour scheme, for the colour DrawerScreen reads.
package unnamed;

public final class ThemeColors {
    private ThemeColors() {
    }

    /** The secondary text colour as a packed Compose Color. */
    public static long secondaryText(UiComposer composer) {
        return 0xFF757575L << 32;
    }
}
