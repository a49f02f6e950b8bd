/*
 * Continuation bound to an EmitFunction: on resumption invokeSuspend stores the resumed value in
 * result, sets the top bit of label and calls the function again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitFunction function;

    public FlowEmitContinuation(EmitFunction emitFunction, Continuation continuation) {
        super(continuation);
        this.function = emitFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
