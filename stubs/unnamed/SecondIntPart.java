// Stand-in for LineHeightStyle.Mode as its saver sees it: an int.
package unnamed;

public final class SecondIntPart {
    public int value;
}
