// Stand-in for Compose foundation's ScrollableNode: the node a scroll container delegates to, with
// the settings the container last gave it (h1 updates them).
package unnamed;

/**
 * Only stores the settings given to the constructor or to h1. Unlike Compose foundation's
 * ScrollableNode, it handles no drag, fling, overscroll or nested scrolling.
 */
public class ScrollableNode extends NodeContainer {
    public OverscrollEffect overscroll;
    public FlingBehavior flingBehavior;
    public BringIntoViewSpec bringIntoView;
    public MutableInteractionSource interactions;
    public ScrollOrientation orientation;
    public ProgressSource state;
    public boolean enabled;
    public boolean reverseDirection;

    public ScrollableNode(OverscrollEffect overscroll, FlingBehavior flingBehavior, BringIntoViewSpec bringIntoView,
            MutableInteractionSource interactions, ScrollOrientation orientation, ProgressSource state,
            boolean enabled, boolean reverseDirection) {
        h1(overscroll, flingBehavior, bringIntoView, interactions, orientation, state, enabled, reverseDirection);
    }

    public void h1(OverscrollEffect overscroll, FlingBehavior flingBehavior, BringIntoViewSpec bringIntoView,
            MutableInteractionSource interactions, ScrollOrientation orientation, ProgressSource state,
            boolean enabled, boolean reverseDirection) {
        this.overscroll = overscroll;
        this.flingBehavior = flingBehavior;
        this.bringIntoView = bringIntoView;
        this.interactions = interactions;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
    }
}
