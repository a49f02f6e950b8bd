// Stand-in for the input node a TargetNode delegates to: it runs its handler on an event.
package unnamed;

public final class DelegateNode extends UiNode {
    public final Object key1;
    public final Object key2;
    public final NodeCallback handler;

    public DelegateNode(Object key1, Object key2, NodeCallback handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }
}
