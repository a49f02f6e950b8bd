/*
 * Abstract node type whose only own member is a shared marker action.
 */
package unnamed;

public abstract class TagHolder extends NodeBase implements NodeFeature {
    public static final SelectorAction marker = new SelectorAction((byte) 28);
}
