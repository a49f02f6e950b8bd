// Stand-in for the lookups of Media3's optional extension extractors: variant 26 finds the FLAC
// extension's extractor (constructed with its flags), variant 27 the MIDI extension's. Each gives
// the constructor, or null when the extension is not on the class path.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResolverFactory implements Function0<Object> {
    private final byte variant;

    public ResolverFactory(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        try {
            if (variant == 26) {
                return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class);
            }
            return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Extension extractor without the expected constructor", e);
        }
    }
}
