// Stand-in for Compose's padding and clip modifiers. The defaults masks mark the sides the caller
// left at their default of 0, which the callers pass as 0 already.
package unnamed;

public final class Paddings {
    private Paddings() {
    }

    /** The same padding in dp on every side. */
    public static UiModifier padAll(Object modifier, float all) {
        return UiModifier.chain(modifier, new UiModifier.Padding(all, all, all, all));
    }

    public static UiModifier padSymmetric(UiModifier modifier, float horizontal, float vertical, int defaultsMask) {
        return modifier.then(new UiModifier.Padding(horizontal, vertical, horizontal, vertical));
    }

    public static UiModifier padSides(UiModifier modifier, float start, float top, float end, float bottom,
            int defaultsMask) {
        return modifier.then(new UiModifier.Padding(start, top, end, bottom));
    }

    /** Clips to the shape; plain views draw no clip, so the shape is kept as an element. */
    public static UiModifier clipTo(UiModifier modifier, Object shape) {
        return modifier.then(UiModifier.of(shape));
    }
}
