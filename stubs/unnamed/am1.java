// Stand-in for an obfuscated holder of shared helper functions; here Compose's painterResource (D).
package unnamed;

public final class am1 {
    public static gl2 D(int resId, PlayerState composer, int changed) {
        return PainterResources.load(resId, (UiComposer) composer, changed);
    }
}
