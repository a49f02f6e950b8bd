// Stand-in for the output Media3's AVI extractor starts with, before init gives it the real one.
package unnamed;

public final class ExtractorCallback {
    public ExtractorCallback(byte variant) {
    }
}
