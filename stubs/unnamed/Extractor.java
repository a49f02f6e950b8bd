// Stand-in for Media3's Extractor: says whether a stream is in its format, and reads the
// stream's samples into the output it is given.
package unnamed;

import java.io.IOException;

public interface Extractor {
    boolean sniff(DefaultInput input) throws IOException;

    void init(ChunkOutput output);

    /** Reads on through the input: 0 while more remains, -1 at its end. */
    int read(DefaultInput input, Object positionHolder) throws IOException;
}
