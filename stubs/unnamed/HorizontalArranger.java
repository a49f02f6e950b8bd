// Stand-in for Compose foundation's Arrangement.Horizontal: positions of children along a row.
package unnamed;

public interface HorizontalArranger {
    void layoutChildren(LayoutDensity density, int totalSize, int[] sizes, LayoutDir direction, int[] outPositions);
}
