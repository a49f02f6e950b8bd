// Stand-in for the platform's MediaSessionManager.RemoteUserInfo: the package, process and user id
// of a controller.
package unnamed;

public final class RemoteUserInfo {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUserInfo(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
