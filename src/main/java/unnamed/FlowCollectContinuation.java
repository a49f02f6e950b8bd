/*
 * Continuation bound to a SuspendFunction2: on resumption invokeSuspend records the resumed value
 * in result, sets the top bit of label and re-enters the function with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendFunction2 function;

    public FlowCollectContinuation(SuspendFunction2 suspendFunction2, Continuation continuation) {
        super(continuation);
        this.function = suspendFunction2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
