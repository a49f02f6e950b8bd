// Stand-in for Glance's SessionManagerScope: the running sessions by key, and the session manager
// (runner) they belong to. Work under the session lock runs on it; StationLoader kind 6 looks a
// session up here.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionRegistry implements SessionManagerScope {
    public SafeRunner runner;
    public Map<Object, Object> sessions = new LinkedHashMap<>();
}
