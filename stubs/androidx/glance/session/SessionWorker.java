// Stand-in for Glance's SessionWorker as the copied lambdas read it: r is its session manager and
// u the key of its session.
package androidx.glance.session;

public class SessionWorker {
    public Object r;
    public String u;
}
