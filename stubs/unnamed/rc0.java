// Stand-in name for the station list's scroll state under its shortened name. As a pager it gives
// the current page (k) and how far it is scrolled off it (l), and snaps to a page.
package unnamed;

public interface rc0 extends Scroller {
    float l();

    int k();

    void scrollToPage(int page);

    @Override
    default int position() {
        return k();
    }

    @Override
    default float offsetFraction() {
        return l();
    }
}
