package unnamed;

/** The app language chosen on the settings page; the settings page (issue 4) fills it in. */
public final class LanguageOption {
}
