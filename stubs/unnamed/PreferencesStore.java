// Stand-in name for the preferences handle ScreenContent passes to the list actions; rj0 extends
// it.
package unnamed;

public interface PreferencesStore {
}
