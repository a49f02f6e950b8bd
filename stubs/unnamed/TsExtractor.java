// Stand-in for Media3's TsExtractor: MPEG transport streams (sync byte 0x47).
package unnamed;

public class TsExtractor extends FormatExtractor {
    public static final PayloadFactory DEFAULT_PAYLOAD = PayloadFactories.DEFAULT;
    public final int flags;

    public TsExtractor(ExtractorSettings settings, int flags, Timestamp timestamp, Settings formats, PayloadFactory payloadFactory) {
        super("G", 0, 1);
        this.flags = flags;
    }

    /** Moves the codec bits (1 and 2) of the factory's flags to the extractor flags 64 and 128. */
    public static int flagsFor(byte codecs) {
        return (codecs & 3) << 6;
    }
}
