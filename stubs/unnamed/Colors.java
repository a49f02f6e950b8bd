// Stand-in for the theme's icon colour, as a packed Compose Color (ARGB in the high 32 bits).
package unnamed;

public final class Colors {
    public static final long iconTint = 0xFF3F51B5L << 32;

    private Colors() {
    }
}
