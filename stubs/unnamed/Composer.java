// Stand-in for Compose's Composer as the compiled composables call it; UiComposer extends it,
// implements its steps and keeps compoundKeyHash and inserting up to date. The shortened names that
// WidgetRenderer and PlayerController use forward to the steps.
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

    public final boolean O(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void X(int key) {
        startReplaceGroup(key);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final void R() {
        skipToGroupEnd();
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    // WidgetRenderer's names (Glance composes with this composer).

    /** Starts a restart group (startRestartGroup). */
    public final void Z(int key) {
        startReplaceGroup(key);
    }

    /** Ends a restart group. No recompose scope is kept (the whole tree composes again), so none. */
    public final RestartScope s() {
        end(false);
        return null;
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    /** The value a composition local has in this composition (CompositionLocal.current). */
    public final Object j(Object local) {
        return currentLocalMap().values.get(local);
    }
}
