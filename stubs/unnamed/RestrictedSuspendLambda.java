// Stand-in for Kotlin's RestrictedSuspendLambda (the body of a sequence builder) as the first
// commit's Kotlin lambdas extend it: it opens the internal class to this package, and its create
// takes the completion first, so this forwards the real create to it.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class RestrictedSuspendLambda extends kotlin.coroutines.jvm.internal.RestrictedSuspendLambda {
    public RestrictedSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}
