// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under its obfuscated name: joins the
// real one, with the obfuscated member names forwarding to it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public class gs extends CancellableContinuationImpl {
    public gs(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public void u() {
        initCancellability();
    }

    public void w(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public Object t() {
        return getResult();
    }
}
