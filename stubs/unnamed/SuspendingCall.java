// The owner of SuspendingContinuation: the suspend function that the frame re-enters when it
// resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingCall {
    Object invoke(Continuation continuation);
}
