// Stand-in name for the preferences handle under its shortened name.
package unnamed;

public interface rj0 extends PreferencesStore {
}
