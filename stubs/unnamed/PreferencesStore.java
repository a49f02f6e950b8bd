// Stand-in name for the preferences handle ScreenContent passes to the list actions.
package unnamed;

public interface PreferencesStore {
}
