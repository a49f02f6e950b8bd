// Stand-in for Compose's FontStyle: value is the style.
package unnamed;

public final class StyleAttribute {
    public int value;
}
