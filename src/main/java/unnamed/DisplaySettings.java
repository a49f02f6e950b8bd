package unnamed;

/** How the pages show their lists; the settings page (issue 4) adds what it sets. */
public final class DisplaySettings {
    public static final DisplaySettings DEFAULT = new DisplaySettings();
}
