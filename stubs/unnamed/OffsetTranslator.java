// Stand-in for Compose's OffsetMapping: validateMax maps an original text offset to the
// transformed text, validateMin maps back.
package unnamed;

public interface OffsetTranslator {
    int validateMax(int offset);

    int validateMin(int offset);
}
