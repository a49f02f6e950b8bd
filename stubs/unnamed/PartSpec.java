// Stand-in for Compose's LineHeightStyle: alignment (a float), trim and mode (ints).
package unnamed;

public final class PartSpec {
    public float floatValue;
    public int firstValue;
    public int secondValue;
}
