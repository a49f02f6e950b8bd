// Stand-in that joins kotlinx.coroutines' undispatched-completion lookup under the name the
// first commit uses.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class UndispatchedSupport {
    private UndispatchedSupport() {}

    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation continuation,
            CoroutineContext context, Object oldValue) {
        return CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
    }
}
