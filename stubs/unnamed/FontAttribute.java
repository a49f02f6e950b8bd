// Stand-in for Compose's FontWeight: value is the weight.
package unnamed;

public final class FontAttribute {
    public int value;
}
