package unnamed;

/** The theme the settings page shows; DEFAULT until the settings page (issue 4) sets one. */
public class ThemeSettings {
    public static final ThemeSettings DEFAULT = new ThemeSettings();
}
