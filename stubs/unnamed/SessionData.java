// Stand-in for a session kept in the DownloadRegistry.
package unnamed;

public class SessionData {
}
