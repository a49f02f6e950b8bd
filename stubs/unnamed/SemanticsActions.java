// Stand-in for Compose UI's SemanticsActions that the lazy list's semantics node sets. Under the
// file's names, scrollByAction carries the scroll-to-index action and indexScrollAction the
// viewport-length getter, as the actions the node puts there are.
package unnamed;

public final class SemanticsActions {
    private SemanticsActions() {
    }

    public static final SemanticsKey scrollByAction = new SemanticsKey("ScrollToIndex");
    public static final SemanticsKey indexScrollAction = new SemanticsKey("GetScrollViewportLength");
}
