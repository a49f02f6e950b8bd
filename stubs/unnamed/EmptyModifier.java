// Stand-in for Compose's Modifier companion: the modifier with no elements.
package unnamed;

import java.util.Collections;

public final class EmptyModifier extends UiModifier implements ModifierRoot {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(Collections.emptyList());
    }
}
