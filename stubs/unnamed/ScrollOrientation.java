// Stand-in for Compose's Orientation as the lazy list's semantics node names it.
package unnamed;

public enum ScrollOrientation {
    Vertical,
    Horizontal
}
