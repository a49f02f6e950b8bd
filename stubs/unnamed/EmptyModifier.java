// Stand-in for Compose's Modifier companion and Glance's GlanceModifier companion: the modifier with
// no elements.
package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

public final class EmptyModifier extends UiModifier implements ModifierRoot, WidgetModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(Collections.emptyList());
    }

    @Override
    public boolean any(ObjectFunction predicate) {
        return false;
    }

    @Override
    public Object foldIn(Function2<Object, Object, ?> operation, Object initial) {
        return initial;
    }

    @Override
    public WidgetModifier then(WidgetModifier other) {
        return other;
    }
}
