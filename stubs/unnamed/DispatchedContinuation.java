// Stand-in for kotlinx.coroutines' dispatched continuation: the coroutine frame it resumes and
// the thread-context elements of that frame's context.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class DispatchedContinuation implements Continuation<Object> {
    public final ContinuationImpl continuation;
    public final Object countOrElement;

    public DispatchedContinuation(ContinuationImpl continuation) {
        this.continuation = continuation;
        this.countOrElement = ThreadContextKt.threadContextElements(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
