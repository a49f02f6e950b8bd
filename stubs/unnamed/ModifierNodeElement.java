// Stand-in for Compose UI's ModifierNodeElement: create makes the element's node and update
// updates an existing node with the element's values.
package unnamed;

public abstract class ModifierNodeElement {
    public abstract UiNode create();

    public abstract void update(UiNode node);
}
