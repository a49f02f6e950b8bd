// Stand-in for Compose's materializeModifier under its shortened name.
package unnamed;

public final class ou1 {
    private ou1() {
    }

    public static UiModifier S(PlayerState composer, Object modifier) {
        return ModifierOps.materialize((UiComposer) composer, (UiModifier) modifier);
    }
}
