// Stand-in for Compose UI's Modifier.Node under readable names: root is the node this one is
// delegated from (itself when it stands alone), isAttached its attach state. Whoever owns the node
// runs attach and detach, which call onAttach and onDetach.
package unnamed;

public abstract class UiNode implements ChildNode {
    public UiNode root = this;
    public boolean isAttached;

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void attach() {
        isAttached = true;
        onAttach();
    }

    public void detach() {
        onDetach();
        isAttached = false;
    }
}
