/*
 * Holds the resume state for a suspending call of SuspendingWorker: invokeSuspend saves the
 * result, sets the top bit of label and re-enters owner.process with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendingWorker owner;

   public ContinuationWrapper(SuspendingWorker owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(false, this);
   }
}
