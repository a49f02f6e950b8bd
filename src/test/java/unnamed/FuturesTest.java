/*
 * Tests ListenableFutureWrapper, which follows a ResolvableFuture delegate. It holds its
 * FutureCompleter through a weak reference, while the completer points back at the wrapper; the
 * constructor wires this pair for each test. Completion and failure pass through from the
 * delegate. Cancelling the wrapper cancels the delegate, clears the completer's tag and future,
 * and fires the completer's cancellation listeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class FuturesTest {
    private final ResolvableFuture delegate = new ResolvableFuture();
    private final FutureCompleter completer = new FutureCompleter();
    private final ListenableFutureWrapper future = new ListenableFutureWrapper();

    public FuturesTest() {
        future.delegate = delegate;
        future.handleRef = new WeakReference<>(completer);
        completer.future = future;
        completer.tag = "tag";
    }

    @Test
    public void wrappedFutureCompletesAsItsDelegate() throws Exception {
        AtomicInteger heard = new AtomicInteger();
        // Runnable::run calls the listener on the completing thread, so the count is already 1
        // when set returns.
        future.addListener(heard::incrementAndGet, Runnable::run);
        assertFalse(future.isDone());
        delegate.set("done");
        assertTrue(future.isDone());
        assertEquals("done", future.get());
        assertEquals(1, heard.get());
        // A future that is done can no longer be cancelled, and its completer stays.
        assertFalse(future.cancel(true));
        assertFalse(future.isCancelled());
        assertSame(future, completer.future);
    }

    @Test
    public void wrappedFutureFailsAsItsDelegate() throws Exception {
        IllegalStateException cause = new IllegalStateException("no service");
        delegate.setException(cause);
        try {
            ((Future) future).get();
            fail();
        } catch (ExecutionException e) {
            // The exception set on the delegate comes back, as the same instance, as the cause of
            // the ExecutionException.
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void cancellingCancelsTheDelegateAndReleasesTheCompleter() throws Exception {
        AtomicInteger cancelled = new AtomicInteger();
        // Counts how often the completer hears of the cancellation; it should hear of it exactly
        // once.
        completer.cancellation.addListener(cancelled::incrementAndGet, Runnable::run);
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled());
        assertTrue(delegate.isDone());
        assertNull(completer.tag);
        assertNull(completer.future);
        assertEquals(1, cancelled.get());
        try {
            // get on a cancelled future throws CancellationException instead of returning a value.
            future.get();
            fail();
        } catch (CancellationException expected) {
        }
    }
}
