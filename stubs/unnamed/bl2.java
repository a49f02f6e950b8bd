// Stand-in for the pager's animateScrollToPage under a shrunk holder. With no animation clock the
// pager settles on the page at once.
package unnamed;

public final class bl2 {
    private bl2() {
    }

    public static Object g(rc0 state, int page, Object continuation) {
        state.scrollToPage(page);
        return UnitValue.INSTANCE;
    }
}
