// Stand-in for the maker of a preference key by name; keys are equal by name.
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class TagFactory {
    public static Preferences.Key<String> of(String name) {
        return PreferencesKeys.stringKey(name);
    }
}
