/*
 * Adapts a ResolvableFuture to ListenableResult by forwarding listener registration, get, isDone
 * and toString to the delegate. A successful cancel also detaches a FutureCompleter that is held
 * only weakly, so the wrapper never keeps that completer alive. isCancelled inspects the
 * delegate's stored value directly instead of asking the delegate.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureWrapper implements ListenableResult {
    /**
     * Weak reference to the FutureCompleter. It may already be cleared when cancel runs, which
     * cancel tolerates.
     */
    public WeakReference handleRef;
    public ResolvableFuture delegate;

    @Override // unnamed.ListenableResult
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override // unnamed.ListenableResult
    public final boolean cancel(boolean mayInterruptIfRunning) {
        FutureCompleter workRequestWrapper = (FutureCompleter) this.handleRef.get();
        boolean isCancelled = this.delegate.cancel(mayInterruptIfRunning);
        // The completer is detached only when the delegate actually cancelled and the completer is
        // still reachable. Its tag, future and cancellation reference are then cleared, so it no
        // longer points at this future.
        if (isCancelled && workRequestWrapper != null) {
            workRequestWrapper.tag = null;
            workRequestWrapper.future = null;
            workRequestWrapper.cancellation.set(null);
        }
        return isCancelled;
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // True only when the delegate's value holds a CancellationMarker.
        return this.delegate.value instanceof CancellationMarker;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long time, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(time, timeUnit);
    }
}
