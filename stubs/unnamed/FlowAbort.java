// Stand-in bridge to kotlinx.coroutines and Kotlin internals that Kotlin source can't name: the
// abort exception of a flow operator, and a sequence scope's yield called with its continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.sequences.SequenceScope;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class FlowAbort {
    private FlowAbort() {}

    public static RuntimeException create(Object owner) {
        return new AbortFlowException(owner);
    }

    public static Object yieldValue(SequenceScope<Object> scope, Object value, Continuation continuation) {
        return scope.yield(value, continuation);
    }
}
