// Stand-in for the RIFF chunk header reader of Media3's AVI extractor.
package unnamed;

public final class ChunkHeader {
}
