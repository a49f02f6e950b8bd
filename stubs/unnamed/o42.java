// Stand-in for Compose UI's ModifierNodeElement under shrunk names: d creates the element's node
// and f updates an existing node with the element's values.
package unnamed;

public abstract class o42 {
    public abstract UiNode d();

    public abstract void f(UiNode node);
}
