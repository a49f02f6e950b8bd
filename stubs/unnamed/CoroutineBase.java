// Stand-in for Kotlin's FunctionReferenceImpl under the name the first commit's function references extend.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class CoroutineBase extends FunctionReferenceImpl {
    public CoroutineBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
