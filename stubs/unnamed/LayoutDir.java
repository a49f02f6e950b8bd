// Stand-in for Compose's LayoutDirection as the arrangements take it.
package unnamed;

public enum LayoutDir {
    Ltr,
    Rtl
}
