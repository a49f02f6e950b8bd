// The frame SafeRunner.runLocked's frame completes into when a Kotlin suspend caller runs it: it
// hands the result (or the failure) on to the suspended caller.
package unnamed;

import kotlin.coroutines.Continuation;

final class LockCaller extends e40 {
    LockCaller(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
