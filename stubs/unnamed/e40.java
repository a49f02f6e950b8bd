// Stand-in for Kotlin's coroutine frame base (ContinuationImpl) under its shrunk name, whose
// invokeSuspend is named s.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class e40 extends ContinuationImpl {
    public e40(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object s(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return s(result);
    }
}
