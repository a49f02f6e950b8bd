// Stand-in for Compose's TextRange: start in the high 32 bits, end in the low 32.
package unnamed;

public final class PackedRange {
    public long packed;
}
