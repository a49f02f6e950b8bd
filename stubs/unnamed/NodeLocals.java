// Stand-in for the keys of the composition locals that modifier nodes read, and for Compose UI's
// currentValueOf, which reads one: overscrollFactory is the overscroll factory's key,
// rippleConfiguration the ripple configuration's.
package unnamed;

public final class NodeLocals {
    private NodeLocals() {
    }

    public static final Object overscrollFactory = "LocalOverscrollFactory";
    public static final Object rippleConfiguration = "LocalRippleConfiguration";

    /** The value of a composition local where the node sits: what its top node was given, or null. */
    public static Object currentValueOf(UiNode node, Object key) {
        return node.root.locals.get(key);
    }
}
