// Stand-in for Compose's FontSynthesis: value is its mask.
package unnamed;

public final class SynthesisAttribute {
    public int value;
}
