// Stand-in for Compose foundation's lazy layout scroll animation: animateScrollToItem is a lazy
// list's animated scroll to an item.
package unnamed;

public final class LazyAnimateScroll {
    private LazyAnimateScroll() {
    }

    /** With no layout engine, the list moves to the item at once. */
    public static Object animateScrollToItem(LazyLayoutScrollScope scope, int index, int teleportCount, float density) {
        scope.c.firstVisibleItemIndex = index;
        return kotlin.Unit.INSTANCE;
    }
}
