// Stand-in for the per-stream reader of Media3's AVI extractor.
package unnamed;

public final class TrackReader {
}
