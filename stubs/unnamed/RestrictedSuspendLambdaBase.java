// Stand-in bridge that opens Kotlin's RestrictedSuspendLambda (the body of a sequence builder) to
// Kotlin subclasses in this project.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

public abstract class RestrictedSuspendLambdaBase extends RestrictedSuspendLambda {
    public RestrictedSuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
