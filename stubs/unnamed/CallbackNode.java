// Stand-in for the callback node that a SourceBoundNode delegates to: x is the callback.
package unnamed;

public final class CallbackNode extends UiNode {
    public SourceNodeCallback x;
}
