/*
 * A task that resumes a dispatched coroutine continuation when it runs. run installs the
 * continuation's thread-context elements and reads the task state. It then resumes the
 * continuation with a cancellation failure, the stored exception or the successful result, and
 * restores the thread context afterwards. Subclasses supply getDelegate, which run requires to be
 * a DispatchedContinuation, and may override how state maps to results and what happens on
 * cancellation. Errors thrown by this machinery are wrapped and reported through the delegate's
 * context.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.Symbol;

public abstract class ResumableTask extends Task {
	
	/**
	 * Decides whether run checks the Job before resuming; only the values 1 and 2 do.
	 */
	public int resumeMode;
	
	public ResumableTask(int resumeMode) {
		super(0L, false);
		this.resumeMode = resumeMode;
	}
	
	public void onCancellation(CancellationException cause) {
	}
	
	/**
	 * Returns the cause when state is a CompletedExceptionally, and null for any other state,
	 * including null.
	 */
	public Throwable getExceptionalResult(Object state) {
		CompletedExceptionally completed;
		if (state instanceof CompletedExceptionally) {
			completed = (CompletedExceptionally) state;
		} else {
			completed = null;
		}
		if (completed != null) {
			return completed.cause;
		}
		return null;
	}
	
	public Object getSuccessfulResult(Object state) {
		return state;
	}
	
	public final void handleFatalException(Throwable exception) {
		FatalErrorException t = new FatalErrorException("Fatal exception in coroutines machinery for " + this
				+ ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
		CoroutineErrors.handle(getDelegate().getContext(), t);
	}

	public abstract Continuation getDelegate();

	public Object getState() {
		// A volatile read through Unsafe at the TASK_STATE offset, so a state written by another
		// thread is visible here.
		return UnsafeAccess.UNSAFE.getObjectVolatile(this, FieldOffsets.TASK_STATE);
	}

	@Override
	public final void run() {
		try {
			if (false) {
				throw (DispatchFailure) null;
			}
			Continuation delegate = getDelegate();
			delegate.getClass();
			// Any other kind of delegate throws ClassCastException here, which ends up in
			// handleFatalException.
			DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
			ContinuationImpl continuation = dispatched.continuation;
			Object countOrElement = dispatched.countOrElement;
			CoroutineContext context = continuation.getContext();
			// The context elements are installed before the resume, and the returned old value is
			// kept so they can be restored afterwards.
			Object oldValue = ThreadContexts.updateThreadContext(context, countOrElement);
			Symbol noThreadElements = ThreadContexts.NO_THREAD_ELEMENTS;
			Job job = null;
			UndispatchedCoroutine undispatched;
			// When elements were installed, an undispatched completion may take charge of
			// restoring them.
			if (oldValue != noThreadElements) {
				undispatched = UndispatchedSupport.updateUndispatchedCompletion(continuation, context, oldValue);
			} else {
				undispatched = null;
			}

			try {
				CoroutineContext jobContext = continuation.getContext();
				Object state = this.getState();
				Throwable exceptionalState = this.getExceptionalResult(state);
				if (exceptionalState == null) {
					int mode = this.resumeMode;
					// only cancellable resume modes look up the job
					if (mode == 1 || mode == 2) {
						job = (Job) jobContext.get(ContextKeys.JOB);
					}
				}

				// An inactive job overrides both outcomes: even a successful state is turned into
				// a failure carrying the job's cancellation exception, and onCancellation runs
				// first.
				if (job != null && !job.isActive()) {
					CancellationException cancellation = job.getCancellationException();
					this.onCancellation(cancellation);
					continuation.resumeWith(StateUtils.failure(cancellation));
				} else if (exceptionalState != null) {
					continuation.resumeWith(StateUtils.failure(exceptionalState));
				} else {
					continuation.resumeWith(this.getSuccessfulResult(state));
				}
			} catch (Throwable e) {
				// The context is restored only when no undispatched completion holds it or that
				// completion agrees to release it; the normal path below makes the same check.
				if (undispatched == null || undispatched.clearThreadContext()) {
					ThreadContexts.restoreThreadContext(context, oldValue);
				}
				throw e;
			}

			if (undispatched == null || undispatched.clearThreadContext()) {
				ThreadContexts.restoreThreadContext(context, oldValue);
			}
		} catch (DispatchFailure failure) {
			CoroutineErrors.handle(this.getDelegate().getContext(), failure.cause);
		} catch (Throwable e) {
			this.handleFatalException(e);
		}
	}
}
