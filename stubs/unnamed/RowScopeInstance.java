// Stand-in for Compose's RowScopeInstance: weight and alignBy as the sleep-timer editor's fields take
// them, kept on the modifier as values.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    private RowScopeInstance() {
    }

    /** Modifier.weight(1f) as the timer's fields take it: an equal share of the row. */
    public static UiModifier weight() {
        return UiModifier.of(new UiModifier.Weight(1f, true));
    }

    /** alignBy, whose alignment-line block is kept on the modifier as a value. */
    public UiModifier alignBy(Object modifier, Function1 line) {
        return UiModifier.chain(modifier, line);
    }
}
