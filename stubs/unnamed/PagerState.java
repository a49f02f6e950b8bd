// Stand-in for Compose's PagerState as the station list's pager: it gives the current page and how
// far it is scrolled off it (currentPageOffsetFraction), and snaps to a page.
package unnamed;

import kotlin.Unit;

public interface PagerState extends Scroller {
    float currentPageOffsetFraction();

    int currentPage();

    void scrollToPage(int page);

    /** animateScrollToPage: with no animation clock the pager settles on the page at once. */
    default Object animateScrollToPage(int page, Object continuation) {
        scrollToPage(page);
        return Unit.INSTANCE;
    }

    @Override
    default int position() {
        return currentPage();
    }

    @Override
    default float offsetFraction() {
        return currentPageOffsetFraction();
    }
}
