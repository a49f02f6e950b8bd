// Stand-in for the coroutine frame of TaggedDispatchContinuation.closeIfPending: o is its label,
// whose sign bit marks a resume, and m the result it was resumed with.
package unnamed;

import kotlin.coroutines.Continuation;

public final class p80 extends e40 {
    public final TaggedDispatchContinuation owner;
    public int o;
    public Object m;

    public p80(TaggedDispatchContinuation owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object s(Object result) {
        m = result;
        o |= Integer.MIN_VALUE;
        return owner.closeIfPending(this);
    }
}
