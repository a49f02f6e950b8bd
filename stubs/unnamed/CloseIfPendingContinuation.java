// Stand-in for the coroutine frame of TaggedDispatchContinuation.closeIfPending: its label, whose
// sign bit marks a resume, and the result it was resumed with.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseIfPendingContinuation extends ContinuationImpl {
    public final TaggedDispatchContinuation owner;
    public int label;
    public Object result;

    public CloseIfPendingContinuation(TaggedDispatchContinuation owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.closeIfPending(this);
    }
}
