// Stand-in for a value the bottom bar holds; only handed on.
package unnamed;

public interface BottomBarValue {
}
