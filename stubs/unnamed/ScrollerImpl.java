// Stand-in name for the pager state ScrollOffsetLambda fades pages by and StateTask picks the
// current tab with.
package unnamed;

public interface ScrollerImpl extends PagerState {
    /** The page the pager shows: the index of the current tab. */
    default int keys() {
        return currentPage();
    }
}
