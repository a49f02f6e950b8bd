// Stand-in for Compose foundation's OverscrollEffect under its shrunk name: i is the node that
// draws and handles the effect.
package unnamed;

public class y9 {
    public final UiNode i;

    public y9(UiNode node) {
        this.i = node;
    }
}
