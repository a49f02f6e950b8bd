// Stand-in for Compose's TextDecoration: value is its mask of lines.
package unnamed;

public final class TextAttribute {
    public int value;
}
