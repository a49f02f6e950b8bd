/*
 * The continuation frame for SuspendingTask.execute. On resumption, invokeSuspend stores the
 * result, sets the sign bit of label, and calls execute again with this frame. The low bits of
 * label are left unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingTaskContinuation extends ContinuationImpl {
    public int label;
    public final SuspendingTask owner;
    public Object result;

    public SuspendingTaskContinuation(SuspendingTask task, Continuation completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
