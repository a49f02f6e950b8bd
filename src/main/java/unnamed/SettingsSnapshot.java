package unnamed;

/** The settings page's snapshot of the stored settings; the settings page fills it in. */
public final class SettingsSnapshot {
}
