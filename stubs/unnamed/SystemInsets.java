// Stand-in for Compose's windowInsetsPadding(systemBars): the host view sits inside the
// activity's content frame, which already keeps clear of the system bars, so there is nothing
// left to pad.
package unnamed;

public final class SystemInsets {
    private SystemInsets() {
    }

    public static UiModifier current(UiComposer composer) {
        return UiModifier.NONE;
    }
}
