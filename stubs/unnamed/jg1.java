// Stand-in for Compose's LayoutDirection under its shrunk name.
package unnamed;

public enum jg1 {
    Ltr,
    Rtl
}
