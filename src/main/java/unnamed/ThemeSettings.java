package unnamed;

/** The theme the settings page shows; DEFAULT until the settings page sets one. */
public class ThemeSettings {
    public static final ThemeSettings DEFAULT = new ThemeSettings();
}
