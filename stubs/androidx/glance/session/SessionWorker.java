// Stand-in for Glance's SessionWorker: the work that runs one session. u is the session's key (from
// its input data) and r the session manager it takes the session from; GlanceSessions.runWorker
// does the work.
package androidx.glance.session;

import java.util.Collections;
import java.util.Map;

import unnamed.ConfigHolder;

public class SessionWorker {
    public static final String KEY = "KEY";

    public final String u;
    public final Object r;

    public SessionWorker(Map<String, ?> inputData, Object sessionManager) {
        this.u = (String) inputData.get(KEY);
        this.r = sessionManager;
    }

    /** A worker for the session of this key, under the app's session manager. */
    public SessionWorker(String sessionKey) {
        this(Collections.singletonMap(KEY, sessionKey), ConfigHolder.INSTANCE);
    }
}
