// Stand-in for Compose's IntRect as the anchor bounds a menu position strategy is given; the
// vertical window-margin strategy reads nothing from it.
package unnamed;

public final class LayoutContext {
}
