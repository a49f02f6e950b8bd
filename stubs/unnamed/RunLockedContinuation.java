// Stand-in for the coroutine frame of SafeRunner.runLocked (Glance's runWithLock): its label (r),
// result (p) and saved values (m, n, o). A resume re-enters runLocked with the block it was given,
// which n keeps after runLocked clears the slot.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class RunLockedContinuation extends ContinuationImpl {
    public int r;
    public Object p;
    public Object m;
    public SessionLock o;
    private Object n;
    private Function2 block;
    private final SafeRunner owner;

    public RunLockedContinuation(SafeRunner owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    public Object getN() {
        return n;
    }

    public void setN(Object value) {
        n = value;
        if (value instanceof Function2) {
            block = (Function2) value;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        p = result;
        r |= Integer.MIN_VALUE;
        return SafeRunner.runLocked(owner, block, this);
    }
}
