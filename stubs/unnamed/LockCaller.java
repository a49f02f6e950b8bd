// The frame SafeRunner.runLocked's frame completes into when a Kotlin suspend caller runs it: it
// hands the result (or the failure) on to the suspended caller.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class LockCaller extends ContinuationImpl {
    LockCaller(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
