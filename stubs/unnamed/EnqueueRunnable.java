// Stand-in for WorkManager's EnqueueRunnable: hands a continuation's requests to its work manager
// in list order, marks the continuation enqueued, then completes the continuation's result.
package unnamed;

public class EnqueueRunnable implements Runnable {
    public ContinuationImpl continuation;
    public ResolvableFuture result;

    @Override
    public void run() {
        try {
            // A runnable scheduled again before an earlier one ran finds the continuation
            // enqueued and adds nothing.
            if (!continuation.enqueued) {
                for (Object request : continuation.work) {
                    continuation.workManagerImpl.enqueue((WorkRequestItem) request);
                }
                continuation.enqueued = true;
            }
            result.set(null);
        } catch (Throwable e) {
            result.setException(e);
        }
    }
}
