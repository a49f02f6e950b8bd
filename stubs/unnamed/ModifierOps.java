// Stand-in for Compose's materializeModifier and clickable modifier.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModifierOps {
    private ModifierOps() {
    }

    /** Expands composed modifiers; this stand-in makes none, so the modifier comes back as it is. */
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier clickable(UiModifier modifier, Interactions source, Object indication, boolean enabled,
            Object role, Function0 onClick, int defaultsMask) {
        return modifier.then(new UiModifier.Clickable(onClick::invoke, enabled));
    }
}
