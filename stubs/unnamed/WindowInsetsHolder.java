// Stand-in for Compose's WindowInsetsHolder: systemBars is the system bars' insets, and viewMap
// holds the insets holder of each host view. The host view sits inside the activity's content
// frame, below the system bars, so they are zero here.
package unnamed;

import java.util.WeakHashMap;

public final class WindowInsetsHolder {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private static final WindowInsetsHolder CURRENT = new WindowInsetsHolder(new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F));

    public final PaddingValues systemBars;

    private WindowInsetsHolder(PaddingValues insets) {
        this.systemBars = insets;
    }

    public static WindowInsetsHolder current(Composer composer) {
        return CURRENT;
    }
}
