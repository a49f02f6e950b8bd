// Stand-in for Compose's LinkAnnotation.Url: the target and its styles.
package unnamed;

public final class LinkValue {
    public String target;
    public Object styles;
}
