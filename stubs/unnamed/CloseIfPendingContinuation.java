// Stand-in for the coroutine frame of TaggedDispatchContinuation.closeIfPending: o is its label,
// whose sign bit marks a resume, and m the result it was resumed with.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseIfPendingContinuation extends ContinuationImpl {
    public final TaggedDispatchContinuation owner;
    public int o;
    public Object m;

    public CloseIfPendingContinuation(TaggedDispatchContinuation owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        m = result;
        o |= Integer.MIN_VALUE;
        return owner.closeIfPending(this);
    }
}
