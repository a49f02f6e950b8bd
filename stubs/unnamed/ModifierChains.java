// Stand-in for Compose's Modifier.then.
package unnamed;

public final class ModifierChains {
    private ModifierChains() {
    }

    public static UiModifier then(Object first, Object second) {
        return UiModifier.chain(first, second);
    }
}
