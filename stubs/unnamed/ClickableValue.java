// Stand-in for Compose's LinkAnnotation.Clickable: the tag and its styles.
package unnamed;

public final class ClickableValue {
    public String tag;
    public Object styles;
}
