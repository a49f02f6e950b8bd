// Stand-in for the constant PlaybackRequest reads to load its owner first: Media3's
// MediaLibraryInfo version.
package unnamed;

public final class StringConstants {
    public static final String DEFAULT = LibraryInfo.VERSION;
}
