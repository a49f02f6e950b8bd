// Stand-in for Compose's Updater under its shortened name: z is Updater.set, x the key step
// after the hash setter (NodeUpdates.finishKey), d a resource string.
package unnamed;

public final class fb3 {
    private fb3() {
    }

    public static void z(Object setter, PlayerState composer, Object value) {
        NodeUpdates.set((NodeSetter) setter, (UiComposer) composer, value);
    }

    public static void x(PlayerState composer) {
        NodeUpdates.finishKey((UiComposer) composer);
    }

    public static String d(android.content.res.Resources resources, int id) {
        return resources.getString(id);
    }
}
