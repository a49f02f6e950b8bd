/*
 * Resume step of a suspending call: it stores the resumed result, flags label, and calls
 * owner.invoke again with this same continuation so the call continues from its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public final SuspendingCall owner;
    public Object result;
    public int label;

    public SuspendingContinuation(SuspendingCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits of label, so owner.invoke can tell a resumed
        // call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
