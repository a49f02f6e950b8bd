/*
 * Keeps the resume state of a suspended SuspendTarget.execute call; on resume it stores the
 * result, sets the top bit of label and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
	
	public final SuspendTarget owner;

	public int label;
	
	public Object result;

	public OwnerContinuation(SuspendTarget owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// flags the continuation as resumed before re-entering the owner
		this.label |= 0x80000000;
		owner.execute(null, this);
		// Returning COROUTINE_SUSPENDED tells the caller that this call has not finished.
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
