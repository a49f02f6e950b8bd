// Stand-in for Media3's MediaChunkIterator, which a track selection is handed per track.
package unnamed;

public interface ChunkIterator {
}
