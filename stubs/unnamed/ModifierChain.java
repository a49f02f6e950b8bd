// Stand-in for Compose's Modifier.then under ScreenContent's name.
package unnamed;

public final class ModifierChain {
    private ModifierChain() {
    }

    public static UiModifier then(Object first, Object second) {
        return UiModifier.chain(first, second);
    }
}
