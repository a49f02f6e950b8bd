// Stand-in for the preference key of the stored provider set that StationLoader kind 2 prunes.
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Set;

public final class ProviderKeys {
    public static final Preferences.Key<Set<String>> PROVIDERS = PreferencesKeys.stringSetKey("providers");
}
