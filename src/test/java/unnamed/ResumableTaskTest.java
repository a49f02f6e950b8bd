/*
 * Tests how ResumableTask.run resumes a continuation chain depending on its mode, its stored state
 * and whether the context's Job is cancelled. The run helper wires a task whose delegate is a
 * DispatchedContinuation around a FlowCollectContinuation. When that frame is resumed, its lambda
 * records the raw result it received. Each call therefore shows whether the frame got the plain
 * value or a kotlin Result.Failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class ResumableTaskTest {
    /** The outcomes the frame's owner saw, in order. */
    private final List<Object> seen = new ArrayList<>();

    private Object run(CoroutineContext context, int mode, Object state) {
        Continuation<Object> completion = new Continuation<Object>() {
            public CoroutineContext getContext() { return context; }
            public void resumeWith(Object result) { }
        };
        // A one-slot array lets the lambda refer to the frame it is being passed to, before the
        // constructor returns.
        FlowCollectContinuation[] frame = new FlowCollectContinuation[1];
        frame[0] = new FlowCollectContinuation((arg, continuation) -> {
            seen.add(frame[0].result);
            return "done";
        }, completion);
        DispatchedContinuation dispatched = new DispatchedContinuation(frame[0]);
        // The anonymous subclass supplies the delegate that run resumes.
        ResumableTask task = new ResumableTask(mode) {
            public Continuation getDelegate() { return dispatched; }
        };
        task.state = state;
        task.run();
        // Returns only the last outcome seen, so earlier calls in the same test do not interfere.
        return seen.get(seen.size() - 1);
    }

    /**
     * A plain value gives null here, so the assertions tell values and failures apart.
     */
    private static Throwable failureOf(Object raw) {
        return raw instanceof Result.Failure ? ((Result.Failure) raw).exception : null;
    }

    @Test
    public void resumesWithValueExceptionOrCancellation() {
        assertEquals("value", run(EmptyCoroutineContext.INSTANCE, 1, "value"));

        IllegalStateException boom = new IllegalStateException("boom");
        // A CompletedExceptionally state reaches the frame as a failure carrying the same
        // exception.
        assertEquals(boom, failureOf(run(EmptyCoroutineContext.INSTANCE, 1, new CompletedExceptionally(boom, false))));

        Job cancelled = JobKt.Job(null);
        cancelled.cancel(null);
        // With mode 1 and a cancelled Job, the frame receives a CancellationException instead of
        // the value.
        assertTrue(failureOf(run(cancelled, 1, "value")) instanceof CancellationException);
        // Mode 0 is not cancellable, so the value goes through.
        assertEquals("value", run(cancelled, 0, "value"));
        // An exceptional state wins over the cancelled job.
        assertEquals(boom, failureOf(run(cancelled, 2, new CompletedExceptionally(boom, false))));
    }
}
