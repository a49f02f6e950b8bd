// Stand-in for the seek map of Media3's FLAC extractor; the stand-in extractors never seek.
package unnamed;

public class SeekMapStore {
}
