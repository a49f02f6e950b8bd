// Stand-in for the registry of running sessions that StationLoader kind 6 looks a session up in.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DownloadRegistry {
    public final Map sessions = new LinkedHashMap();
}
