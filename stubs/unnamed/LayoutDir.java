// Stand-in for Compose's LayoutDirection, as the arrangements and the modifier nodes take it.
package unnamed;

public enum LayoutDir {
    Ltr,
    Rtl
}
