// Stand-in for LineHeightStyle.Alignment as its saver sees it: a float.
package unnamed;

public final class FloatPart {
    public float value;
}
