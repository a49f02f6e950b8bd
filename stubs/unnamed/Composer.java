// Stand-in for Compose's Composer as the compiled composables call it; UiComposer extends it,
// implements its steps and keeps compoundKeyHash and inserting up to date.
package unnamed;

public abstract class Composer {
    /** The compound key hash of the current group. */
    public long compoundKeyHash;
    /** True while the current group is composed for the first time. */
    public boolean inserting;

    public abstract boolean shouldExecute(int flags, boolean parametersChanged);

    public abstract LocalMap currentLocalMap();

    public abstract void startReusableNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();

    public abstract void startReplaceGroup(int key);

    public abstract void end(boolean isNode);

    public abstract void skipToGroupEnd();

    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    /** Starts a restart group. */
    public final void startRestartGroup(int key) {
        startReplaceGroup(key);
    }

    /** Ends a restart group. No recompose scope is kept (the whole tree composes again), so none. */
    public final RestartScope endRestartGroup() {
        end(false);
        return null;
    }

    /** The value a composition local has in this composition (CompositionLocal.current). */
    public final Object consume(Object local) {
        return currentLocalMap().values.get(local);
    }
}
