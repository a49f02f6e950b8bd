// Stand-in for Glance's SessionWorker as StationLoader kind 6 reads it: u is its session key.
package androidx.glance.session;

public class SessionWorker {
    public final String u;

    public SessionWorker(String sessionKey) {
        this.u = sessionKey;
    }
}
