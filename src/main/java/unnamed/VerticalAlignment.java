/*
 * Computes the offset of an item of size i within the space given by the low 32 bits of j, keeping
 * margin clear at both ends.
 */
package unnamed;

public final class VerticalAlignment implements AlignmentStrategy {

    public final Bias alignment;
    public final int margin;

    public VerticalAlignment(Bias bias, int i) {
        this.alignment = bias;
        this.margin = i;
    }

    @Override
    public final int computeOffset(LayoutContext layoutContext, long j, int i) {
        long j2 = 4294967295L;
        int i2 = (int) (j & j2);
        int i3 = this.margin;
        // Example with space 100 and margin 10: size 90 is at least 80, so it is centered at
        // round(10 / 2) = 5. For size 40, the bias position is clamped into the range 10 to 50.
        return i >= i2 - (i3 << 1) ? Math.round((i2 - i) / 2.0f * 1.0f) : MathUtils.clamp(this.alignment.align(i, i2), i3, (i2 - i3) - i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VerticalAlignment) && this.alignment.equals(((VerticalAlignment) obj).alignment) && this.margin == ((VerticalAlignment) obj).margin;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + (Float.hashCode(this.alignment.value) * 31);
    }

    @Override
    public final String toString() {
        return "Vertical(alignment=" + this.alignment + ", margin=" + this.margin + ")";
    }
}
