// Stand-in for Compose's Orientation under its shrunk name.
package unnamed;

public enum xi2 {
    Vertical,
    Horizontal
}
