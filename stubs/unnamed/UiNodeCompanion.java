// Stand-in for ComposeUiNode.Companion, which DrawerScreen only touches.
package unnamed;

public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();

    private UiNodeCompanion() {
    }
}
