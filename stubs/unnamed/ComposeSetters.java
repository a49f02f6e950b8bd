// Stand-in for Compose's Updater.set under ScreenContent's name; NodeUpdates.set does the work.
package unnamed;

public final class ComposeSetters {
    private ComposeSetters() {
    }

    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        NodeUpdates.set(setter, composer, value);
    }
}
