// Stand-in for an obfuscated holder of shared helper functions; here Glance's size and fillMaxSize
// modifiers, and Compose's painterResource (D).
package unnamed;

public final class am1 {
    public static gl2 D(int resId, PlayerState composer, int changed) {
        return PainterResources.load(resId, (UiComposer) composer, changed);
    }

    /** GlanceModifier.size: a square of the given dp. */
    public static UiModifier H(UiModifier modifier, float size) {
        return modifier.then(new UiModifier.Size(size, size));
    }

    /** GlanceModifier.fillMaxSize. */
    public static UiModifier w(UiModifier modifier) {
        return modifier.then(new UiModifier.Fill(true, true));
    }
}
