// Stand-in for Compose's BiasAlignment.Vertical: a bias from -1 (top) to 1 (bottom) places an item
// in the free space.
package unnamed;

public final class Bias {
    /** Alignment.CenterVertically. */
    public static final Bias CENTER = new Bias(0f);

    public final float value;

    public Bias(float value) {
        this.value = value;
    }

    public int align(int size, int space) {
        float center = (space - size) / 2f;
        return Math.round(center * (1 + value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bias && Float.compare(((Bias) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return "Vertical(bias=" + value + ")";
    }
}
