// Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture statics: the value that
// stands for a null result, the compare-and-set of a future's value, and the completion that
// wakes its waiters and runs its listeners.
package unnamed;

public final class ResolvableFutureBase {
    public static final Object NULL_VALUE = ResolvableFuture.NULL;
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    private ResolvableFutureBase() {
    }

    public static void complete(ResolvableFuture future) {
        future.release();
    }

    public static final class AtomicHelper {
        public boolean casValue(ResolvableFuture future, Object expected, Object updated) {
            return ResolvableFuture.VALUE.compareAndSet(future, expected, updated);
        }
    }
}
