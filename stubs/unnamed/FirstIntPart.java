// Stand-in for LineHeightStyle.Trim as its saver sees it: an int.
package unnamed;

public final class FirstIntPart {
    public int value;
}
