// Stand-in for Compose UI's Modifier.Node under readable names: root is the node this one is
// delegated from (itself when it stands alone), isAttached its attach state. Whoever owns the node
// runs attach and detach, which call onAttach and onDetach. There is no layout node: the top node
// keeps what its layout node would give, the layout direction and the composition locals.
package unnamed;

import java.util.HashMap;

public abstract class UiNode implements ChildNode {
    public UiNode root = this;
    public boolean isAttached;
    public LayoutDir layoutDirection = LayoutDir.Ltr;
    public final HashMap<Object, Object> locals = new HashMap<>();

    public boolean shouldAutoInvalidate() {
        return true;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onLayoutDirectionChange() {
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
