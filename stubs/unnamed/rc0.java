// Stand-in name for the station list's scroll state under its shortened name.
package unnamed;

public interface rc0 extends Scroller {
}
