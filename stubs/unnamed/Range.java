// Stand-in for Compose's AnnotatedString.Range: an item over start to end, with a tag.
package unnamed;

public final class Range {
    public Object item;
    public int start;
    public int end;
    public String tag;
}
