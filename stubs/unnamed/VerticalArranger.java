// Stand-in for Compose foundation's Arrangement.Vertical: positions of children down a column.
package unnamed;

public interface VerticalArranger {
    void placeChildren(LayoutDensity density, int totalSize, int[] sizes, int[] outPositions);
}
