// Stand-in for Material's ripple node: made from the interaction source, bounded flag, radius and
// color of its owner, it keeps the interactions it would show (press, hover, focus) while there is
// no drawing.
package unnamed;

import java.util.ArrayList;

public final class RippleNode extends UiNode implements MutableInteractionSource {
    public final InteractionSource interactionSource;
    public final boolean bounded;
    public final float radius;
    public final PlaybackController color;
    public final ArrayList<Object> shown = new ArrayList<>();

    public RippleNode(InteractionSource interactionSource, boolean bounded, float radius, PlaybackController color) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void a(Object interaction) {
        shown.add(interaction);
    }
}
