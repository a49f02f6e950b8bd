// Stand-in for Compose's FocusRequester: a handle the focus modifiers of two drawer items point
// at. The plain views keep their own focus order, so it carries no state.
package unnamed;

public final class FocusTarget {
    /** The dropdown anchor's focus request: the plain views take focus on touch themselves. */
    public void requestFocus() {
    }
}
