/*
 * Continuation bound to a PlaybackStore: on resumption it stores the value in result, sets the top
 * bit of label and calls saveTrack on the store with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowTransformContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaybackStore owner;

    public FlowTransformContinuation(PlaybackStore crudStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = crudStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveTrack(null, this);
    }
}
