// Stand-in for Media3's Chunk as a track selection is shown it.
package unnamed;

public interface LoadedChunk {
}
