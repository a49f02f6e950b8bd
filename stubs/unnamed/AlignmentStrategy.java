// Stand-in for Material's menu position strategy along one axis: the offset of a menu of the
// given size in the window.
package unnamed;

public interface AlignmentStrategy {
    int computeOffset(LayoutContext anchorBounds, long windowSize, int menuSize);
}
