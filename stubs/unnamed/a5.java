// Stand-in for the callback node that a c5 node delegates to: x is the callback.
package unnamed;

public final class a5 extends UiNode {
    public w x;
}
