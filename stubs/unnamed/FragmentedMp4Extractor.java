// Stand-in for Media3's FragmentedMp4Extractor: fragmented MP4 streams (an "ftyp" box first).
package unnamed;

public class FragmentedMp4Extractor extends FormatExtractor {
    // No flags unless the factory passes some.
    public static final Object defaultFlags = 0;

    public FragmentedMp4Extractor(ExtractorSettings settings, int flags) {
        super("ftyp", 4, 1);
    }
}
