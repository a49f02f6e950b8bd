package unnamed;

/** The app language chosen on the settings page; the settings page fills it in. */
public final class LanguageOption {
}
