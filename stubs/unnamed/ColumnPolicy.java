// Stand-in name for a Column's MeasurePolicy as DrawerScreen holds it; LayoutPolicy implements it.
package unnamed;

public interface ColumnPolicy {
}
