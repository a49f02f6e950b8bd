// Stand-in for Media3's OggExtractor: Ogg streams ("OggS").
package unnamed;

public class OggExtractor extends FormatExtractor {
    public OggExtractor(int flags) {
        super("OggS", 0, 1);
    }
}
