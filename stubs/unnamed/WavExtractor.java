// Stand-in for Media3's WavExtractor: WAVE files ("WAVE" in the RIFF header).
package unnamed;

public class WavExtractor extends FormatExtractor {
    public WavExtractor(int mode, int flags, ExtractorSettings settings, Timestamp timestamp, SniffConfig sniffConfig) {
        super("WAVE", 8, 1);
    }
}
