// Stand-in for Compose's WindowInsetsHolder.viewMap under its shortened name: the insets holder of
// each host view.
package unnamed;

import java.util.WeakHashMap;

public final class mb4 {
    public static final WeakHashMap w = new WeakHashMap();

    private mb4() {
    }
}
