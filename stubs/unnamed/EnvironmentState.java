// Stand-in name for a Box's or Column's MeasurePolicy as ScreenContent holds it; LayoutPolicy implements it.
package unnamed;

public interface EnvironmentState {
}
