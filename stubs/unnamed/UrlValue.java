// Stand-in for Compose's UrlAnnotation as an annotation item; its saver keeps it whole.
package unnamed;

public final class UrlValue {
    public String url;
}
