// Stand-in name for the pager state ScrollOffsetLambda fades pages by and StateTask picks the
// current tab with.
package unnamed;

public interface ScrollerImpl extends rc0 {
    /** The page the pager shows: the index of the current tab. */
    default int keys() {
        return k();
    }
}
