// Stand-in name for a Box's MeasurePolicy under its shortened name; LayoutPolicy implements it.
package unnamed;

public interface gu1 {
}
