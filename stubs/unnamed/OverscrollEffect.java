// Stand-in for Compose foundation's OverscrollEffect: node is the node that draws and handles the
// effect.
package unnamed;

public class OverscrollEffect {
    public final UiNode node;

    public OverscrollEffect(UiNode node) {
        this.node = node;
    }
}
