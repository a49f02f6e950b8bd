// Stand-in for Compose's FontWeight.
package unnamed;

public final class FontWeightValue {
    public static final FontWeightValue heading = new FontWeightValue(700);

    public final int weight;

    /**
     * Unlike Compose, this accepts weights outside 1..1000.
     */
    public FontWeightValue(int weight) {
        this.weight = weight;
    }
}
