// Stand-in for the subtitle parser factory Media3 hands its extractors; the variant picks the
// factory, and the stand-in extractors parse no subtitles.
package unnamed;

public final class ExtractorSettings {
    public ExtractorSettings(byte variant) {
    }
}
