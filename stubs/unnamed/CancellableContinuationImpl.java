// Stand-in for kotlinx.coroutines' CancellableContinuationImpl, which is internal to Kotlin callers:
// joins the real one, and opens its getResult to them as result.
package unnamed;

import kotlin.coroutines.Continuation;

public class CancellableContinuationImpl extends kotlinx.coroutines.CancellableContinuationImpl {
    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public Object result() {
        return getResult();
    }
}
