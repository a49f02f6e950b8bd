// Stand-in for Media3's PsExtractor: MPEG program streams (pack header 0x000001BA).
package unnamed;

public class PsExtractor extends FormatExtractor {
    public final int flags;

    public PsExtractor(ExtractorSettings settings, int flags) {
        super("\u0000\u0000\u0001\u00ba", 0, 1);
        this.flags = flags;
    }
}
