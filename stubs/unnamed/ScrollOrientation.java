// Stand-in for Compose's Orientation, as the lazy list's semantics node and the scroll nodes take it.
package unnamed;

public enum ScrollOrientation {
    Vertical,
    Horizontal
}
