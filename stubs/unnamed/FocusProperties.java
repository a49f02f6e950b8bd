// Stand-in for Compose's FocusProperties: the neighbours a focusProperties block names.
package unnamed;

public final class FocusProperties {
    public FocusTarget next;
    public FocusTarget previous;
    public FocusTarget up;
    public FocusTarget down;
}
