// Stand-in for Media3's MediaLibraryInfo: the version of the media code.
package unnamed;

public final class LibraryInfo {
    public static final String VERSION = "1.0";
}
