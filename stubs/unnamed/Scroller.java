// Stand-in name for the station list's scroll state as ScreenContent holds it; rc0 extends it.
package unnamed;

public interface Scroller {
}
