// Stand-in for AndroidX concurrent-futures' ResolvableFuture: a future that is set, failed or
// cancelled once, then wakes its waiters and runs its listeners on their executors.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ResolvableFuture {
    static final AtomicReferenceFieldUpdater<ResolvableFuture, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, Object.class, "value");
    // Stored for a null result, so that a null value still means "not done".
    static final Object NULL = new Object();

    // Null until done; then the result, a Failure or a CancellationMarker.
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable cause) {
        return complete(new Failure(cause));
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancellationMarker(mayInterruptIfRunning));
    }

    public boolean isDone() {
        return value != null;
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public Object get() throws InterruptedException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return report(value);
    }

    public Object get(long time, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        long deadline = System.nanoTime() + timeUnit.toNanos(time);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + time + " " + timeUnit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }

    // Only the first completion takes; it wakes the waiters and runs the listeners once.
    private boolean complete(Object done) {
        if (!VALUE.compareAndSet(this, null, done)) {
            return false;
        }
        release();
        return true;
    }

    // Wakes the waiters and runs the listeners of a future that has just been completed.
    void release() {
        List<Runnable> toRun;
        synchronized (this) {
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    // A failure comes out of get as the ExecutionException that Future.get throws. The callers'
    // get methods declare no ExecutionException, so it is thrown without being declared here.
    private static Object report(Object done) {
        if (done instanceof CancellationMarker) {
            throw new CancellationException("Task was cancelled.");
        }
        if (done instanceof Failure) {
            throw ResolvableFuture.<RuntimeException>rethrow(
                    new ExecutionException(((Failure) done).cause));
        }
        return done == NULL ? null : done;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public String toString() {
        Object done = value;
        String status = done == null ? "PENDING"
                : done instanceof CancellationMarker ? "CANCELLED"
                : done instanceof Failure ? "FAILURE, cause=[" + ((Failure) done).cause + "]"
                : "SUCCESS, result=[" + (done == NULL ? null : done) + "]";
        return super.toString() + "[status=" + status + "]";
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
