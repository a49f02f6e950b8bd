// Stand-in for Compose's focusRequester modifier: ties the FocusTarget to the node.
package unnamed;

public final class FocusModifiers {
    private FocusModifiers() {
    }

    public static UiModifier focusTarget(FocusTarget target) {
        return UiModifier.of(target);
    }
}
