// Stand-in for Compose UI's Modifier.Node under shrunk names. j is the node this one is delegated
// from (itself when it stands alone) and w whether it is attached; F0 and G0 are onAttach and
// onDetach, C0 shouldAutoInvalidate and x0 the layout-direction change. There is no layout node:
// the top node keeps what its layout node would give, the layout direction I and the composition
// locals, and whoever owns the node runs attach and detach.
package unnamed;

import java.util.HashMap;

public class h42 implements fe0 {
    public h42 j = this;
    public boolean w;
    public jg1 I = jg1.Ltr;
    public final HashMap<Object, Object> locals = new HashMap<>();

    public boolean C0() {
        return true;
    }

    public void F0() {
    }

    public void G0() {
    }

    public void x0() {
    }

    public void attach() {
        w = true;
        F0();
    }

    public void detach() {
        G0();
        w = false;
    }
}
