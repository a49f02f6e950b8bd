// Stand-in for the configuration StationLoader kind 3 turns into entry items: values by key and
// the values that are enabled.
package unnamed;

import java.util.Map;
import java.util.Set;

public final class EntryConfig {
    public final Map values;
    public final Set enabledValues;

    public EntryConfig(Map values, Set enabledValues) {
        this.values = values;
        this.enabledValues = enabledValues;
    }
}
